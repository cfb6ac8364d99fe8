/*
 * Loads and shows one full-screen interstitial for a named ad slot, using AdMob or the FAN SDK
 * depending on the format of the slot's first key. The constructor reads the stored ads data into
 * a repository and selects the slot's item. loadInterstitial shows a blocking progress dialog and
 * starts a load on the matching network, whose callbacks set the shared isLoaded flag and report
 * through interstitialCallback; showAd waits 1.5 seconds and hands over to showLoadedAd, which
 * closes the dialog and shows the ad. showInterstitial ties load and show to two numbers from the
 * slot's item.
 */
package com.quadevex.mainadsmodule.intersititial_ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.interstitialAd.AppInterstitialAd;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.InterstitialAd.AppFanInterstitialAd;
import com.quadevex.mainadsmodule.interfaces.InterstitialCallback;

import java.util.List;

public abstract class InstantInterstitialAd {
    /**
     * Set by the constructor from stored data; while it or adsModel is null, loadInterstitial only
     * reports failure.
     */
    private IAdsRepository adsRepository;
    /**
     * Config item for this slot: its enable flag, keys, and the load and show numbers compared in
     * showInterstitial.
     */
    private AdsDataItem adsModel;
    /**
     * Newest AdMob ad; a new load replaces it unless the current one is still loaded.
     */
    private AppInterstitialAd appInterstitialAd;
    /**
     * Newest FAN ad, replaced under the same rule as the AdMob one.
     */
    private AppFanInterstitialAd appFanInterstitialAd;
    private InterstitialCallback interstitialCallback;
    /**
     * Progress dialog shown from loadInterstitial until an ad is shown, an error callback fires or
     * a newer load replaces it.
     */
    private Dialog loadingDialog;

    /**
     * Shared by both networks: set by either loaded callback, cleared on dismiss, on error and
     * after showLoadedAd shows an ad. showAd posts nothing while it is false.
     */
    private boolean isLoaded;

    /**
     * When the current FAN ad is already loaded it is kept, no new load starts and no callback
     * fires; otherwise a new ad is created whose listener mirrors the AdMob path.
     */
    private final void loadFanAd(Context context, String placementId) {
        final String placementIdToLoad;
        AppFanInterstitialAd appFanInterstitialAd = this.appFanInterstitialAd;
        if (appFanInterstitialAd != null && appFanInterstitialAd.isLoaded()) {
            return;
        }
        if (AppInitializer.isDebug) {
            placementIdToLoad = "IMG_16_9_APP_INSTALL#" + placementId;
        } else {
            placementIdToLoad = placementId;
        }
        final AppFanInterstitialAd fanAd = new AppFanInterstitialAd();
        fanAd.setListener(new AppFanInterstitialAd.Listener() {
            @Override
            public void onAdDismissed() {
                InstantInterstitialAd.this.setLoaded(false);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialDismissed();
                }
            }

            @Override
            public void onAdError(String message) {
                InstantInterstitialAd.this.setLoaded(false);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialFailed();
                }
                // An error means no show will follow, so the loading dialog is closed here as
                // well.
                Dialog loadingDialog = InstantInterstitialAd.this.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.d("MeInterstitialAd", "FAN Ad error: " + message);
            }

            @Override
            public void onAdLoaded() {
                InstantInterstitialAd.this.setLoaded(true);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialLoaded();
                }
            }
        });
        fanAd.loadInterstitialAd(context, placementIdToLoad);
        // Callbacks reach this instance through the outer class, so they work even if they fire
        // before this assignment.
        this.appFanInterstitialAd = fanAd;
    }

    public final IAdsRepository getAdsRepository() {
        return this.adsRepository;
    }

    public final Dialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final boolean isLoaded() {
        return this.isLoaded;
    }

    public final void setAdsRepository(IAdsRepository repository) {
        this.adsRepository = repository;
    }

    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public final void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public final void setLoadingDialog(Dialog dialog) {
        this.loadingDialog = dialog;
    }

    /**
     * Returns the slot's show number, or -1 when adsModel is null.
     */
    public final int showNumber() {
        AdsDataItem adsDataItem = this.adsModel;
        if (adsDataItem != null) {
            return adsDataItem.getNumber();
        }
        return -1;
    }

    /**
     * Same rule as the FAN path: a loaded AdMob ad is kept and the method returns without
     * callbacks.
     */
    private final void loadAdmobAd(Context context, String adUnitId) {
        AppInterstitialAd appInterstitialAd = this.appInterstitialAd;
        if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
            return;
        }
        final AppInterstitialAd admobAd = new AppInterstitialAd();
        admobAd.load(context, adUnitId, new com.quadevex.mainadsmodule.admob.interstitialAd.InterstitialCallback() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                InstantInterstitialAd.this.setLoaded(false);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String error) {
                InstantInterstitialAd.this.setLoaded(false);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialFailed();
                }
                // A failure to show closes the loading dialog, since showLoadedAd will not run for
                // this ad.
                Dialog loadingDialog = InstantInterstitialAd.this.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.d("MeInterstitialAd", "Ad failed to show: " + error);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                InstantInterstitialAd.this.setLoaded(true);
                InterstitialCallback interstitialCallback = InstantInterstitialAd.this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialLoaded();
                }
                Log.d("MeInterstitialAd", "Ad loaded");
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        this.appInterstitialAd = admobAd;
    }

    // Dismisses the loading dialog and shows whichever interstitial (AdMob first, then FAN) is loaded.
    // An activity rotated or finished meanwhile gets no ad, and isLoaded stays true for the next
    // showAd; a destroyed one has taken the dialog's window with it.
    private static final void showLoadedAd(InstantInterstitialAd instantInterstitialAd, Activity activity) {
        if (activity.isDestroyed()) {
            return;
        }
        Dialog dialog = instantInterstitialAd.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        // AdMob is checked first, so when both networks hold a loaded ad the FAN one stays
        // unshown.
        AppInterstitialAd appInterstitialAd = instantInterstitialAd.appInterstitialAd;
        if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
            InterstitialCallback interstitialCallback = instantInterstitialAd.interstitialCallback;
            if (interstitialCallback != null) {
                interstitialCallback.onInterstitialShown();
            }
            appInterstitialAd.show(activity);
        } else {
            AppFanInterstitialAd appFanInterstitialAd = instantInterstitialAd.appFanInterstitialAd;
            if (appFanInterstitialAd == null || !appFanInterstitialAd.isLoaded()) {
                return;
            }
            appFanInterstitialAd.showInterstitialAd(activity);
        }
        // Reached only after one network's show call; if neither ad is loaded the method returns
        // above and isLoaded keeps its value.
        instantInterstitialAd.isLoaded = false;
    }

    /**
     * Needs a repository, a config item and the global enable flag; without them it reports
     * onInterstitialFailed and shows no dialog. With them, the dialog stays up while the load
     * runs, and each path that cannot start a load dismisses it and reports failure.
     */
    public void loadInterstitial(final Activity activity, final String name) {
        try {
            IAdsRepository iAdsRepository = this.adsRepository;
            if (iAdsRepository != null && this.adsModel != null && iAdsRepository.isAllAdsEnabled()) {
                // A dialog of an earlier load that was not shown yet gives way to the new one.
                Dialog loadingDialog = this.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Shown before the load starts so the user waits on it while the network works.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.ad_rounded_progress_dialog);
                // The user cannot close the dialog. Only showLoadedAd, an error callback or a later
                // load dismisses it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                this.loadingDialog = dialog;
                AdsDataItem adsDataItem = this.adsModel;
                String key = null;
                if (adsDataItem != null) {
                    // A disabled item is handled like a missing one and falls through to the
                    // dismiss-and-fail path below.
                    if (!adsDataItem.isEnable()) {
                        adsDataItem = null;
                    }
                    if (adsDataItem != null) {
                        List<String> keys = adsDataItem.getKeys();
                        // Only the first key is used; an empty list leaves key null and the load
                        // fails.
                        if (!keys.isEmpty()) {
                            key = keys.get(0);
                        }
                        if (key == null) {
                            dialog.dismiss();
                            InterstitialCallback interstitialCallback = this.interstitialCallback;
                            if (interstitialCallback != null) {
                                interstitialCallback.onInterstitialFailed();
                            }
                            return;
                        }
                        // The key's format chooses the network; a key matching neither fails at
                        // once.
                        if (UtilsAds.isAdmobId(key)) {
                            loadAdmobAd(activity, key);
                        } else if (UtilsAds.isFANId(key)) {
                            loadFanAd(activity, key);
                        } else {
                            dialog.dismiss();
                            InterstitialCallback interstitialCallback = this.interstitialCallback;
                            if (interstitialCallback != null) {
                                interstitialCallback.onInterstitialFailed();
                            }
                        }
                        return;
                    }
                }
                // Reached only when the item is disabled.
                dialog.dismiss();
                InterstitialCallback interstitialCallback = this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialFailed();
                    return;
                }
                return;
            }
            // Reached when the repository, the item or the global enable flag is missing, so there
            // is no dialog to close.
            InterstitialCallback interstitialCallback = this.interstitialCallback;
            if (interstitialCallback != null) {
                interstitialCallback.onInterstitialFailed();
            }
        } catch (Exception e) {
            // Exceptions, such as showing the dialog on a finishing activity, report failure.
            e.printStackTrace();
            InterstitialCallback interstitialCallback = this.interstitialCallback;
            if (interstitialCallback != null) {
                interstitialCallback.onInterstitialFailed();
            }
        }
    }

    /**
     * num is compared with loadNumber first, so a value equal to both only loads. For example,
     * with loadNumber 2 and number 4, num 2 starts a load, num 4 shows the ad if isLoaded is true
     * by then, and any other num does nothing. Exceptions are printed and not passed on.
     */
    public void showInterstitial(Activity activity, String name, int num) {
        try {
            if (activity != null && this.adsModel != null) {
                AdsDataItem adsDataItem = this.adsModel;
                if (adsDataItem != null && adsDataItem.getLoadNumber() == num) {
                    loadInterstitial(activity, name);
                } else {
                    if (adsDataItem != null && adsDataItem.getNumber() == num) {
                        showAd(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isLoaded is checked now, and after the 1500 ms delay on the main looper showLoadedAd checks
     * each network's ad again, so an ad that was dismissed or failed meanwhile is not shown.
     */
    public final void showAd(final Activity activity) {
        if (this.isLoaded && activity != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InstantInterstitialAd.showLoadedAd(InstantInterstitialAd.this, activity);
                }
            }, 1500L);
        }
    }

    /**
     * Shows at once, with no delay and no isLoaded check; showLoadedAd still shows only an ad
     * whose network reports it loaded.
     */
    public static void showAdNow(InstantInterstitialAd instantInterstitialAd, Activity activity) {
        showLoadedAd(instantInterstitialAd, activity);
    }

    /**
     * Reads the stored ads data and selects the item for name; if the stored string is null or
     * empty, or reading throws, adsModel stays null and each loadInterstitial reports failure
     * without a dialog.
     */
    public InstantInterstitialAd(Context context, String name) {
        try {
            String loadAdsData = new AdsSharedPreferences(context).loadAdsData();
            if (loadAdsData != null && loadAdsData.length() != 0) {
                AdsRepository adsRepository = new AdsRepository(loadAdsData);
                this.adsRepository = adsRepository;
                this.adsModel = adsRepository.getDataByName(name);
            } else {
                InterstitialCallback interstitialCallback = this.interstitialCallback;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialError();
                }
            }
        } catch (Exception e) {
            InterstitialCallback interstitialCallback = this.interstitialCallback;
            if (interstitialCallback != null) {
                interstitialCallback.onInterstitialError();
            }
            e.printStackTrace();
        }
    }
}
