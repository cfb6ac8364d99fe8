/*
 * Turns one named entry of the stored ad configuration into a single interstitial that is loaded
 * from AdMob or the FAN network and shown behind a short progress dialog. The constructor resolves
 * the entry once. loadInterstitial checks the global and per-entry switches, picks the network
 * from the first key, and starts a load whose listener sets isLoaded and relays events to the
 * InterstitialCallback. showAd, usually reached when showInterstitial's count matches, waits 1.5
 * seconds and then shows whichever network holds a loaded ad, trying AdMob first.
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

public abstract class MeInterstitialAdWithLoading {
    /**
     * At most one of these two loads per loadInterstitial call, but both fields can hold objects
     * at once; showAd prefers appInterstitialAd when both report a loaded ad.
     */
    private AppInterstitialAd appInterstitialAd;
    private AppFanInterstitialAd appFanInterstitialAd;

    private InterstitialCallback interstitialCallback;
    private IAdsRepository adsRepository;
    /**
     * Stays null when preferences hold no data or the lookup throws; public paths then report
     * failure, do nothing or return -1.
     */
    private AdsDataItem adsModel;

    /**
     * True from a network's onAdLoaded until a dismiss, a load error, a failed show or a completed
     * showAd. showAd gates on it, while the actual show still checks the network objects
     * themselves.
     */
    private boolean isLoaded;

    // Constructor
    public MeInterstitialAdWithLoading(Context context, String adsKey) {
        // Any exception is printed and swallowed, leaving adsModel null so that a later
        // loadInterstitial reports failure.
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
            String adsData = adsSharedPreferences.loadAdsData();
            if (adsData == null || adsData.isEmpty()) {
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialFailed();
                }
                return;
            }
            adsRepository = new AdsRepository(adsData);
            adsModel = adsRepository.getDataByName(adsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * adsName is not read; the entry resolved in the constructor decides what loads. Exceptions
     * are printed only, with no failure callback.
     */
    public void loadInterstitial(Context context, String adsName) {
        try {
            // In order, a missing repository, a missing entry or the repository's global switch
            // being off all report failure before the entry's own isEnable flag is consulted.
            if (adsRepository == null || adsModel == null || !adsRepository.isAllAdsEnabled()) {
                if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
                return;
            }

            if (adsModel != null && adsModel.isEnable()) {
                List<String> keys = adsModel.getKeys();
                // An empty key list and an unrecognised id format both report failure.
                String key = keys.isEmpty() ? null : keys.get(0);

                if (key == null) {
                    if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
                    return;
                }

                // UtilsAds classifies only the first key, and there is no fallback to later keys.
                if (UtilsAds.isAdmobId(key)) {
                    loadAdmobAd(context, key);
                } else if (UtilsAds.isFANId(key)) {
                    loadFanAd(context, key);
                } else {
                    if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
                }
            } else {
                if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An already loaded ad is kept and onInterstitialLoaded does not fire again. Otherwise a new
     * AppInterstitialAd replaces any earlier instance, including one still loading.
     */
    private void loadAdmobAd(Context context, String adUnitId) {
        if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
            return; // Ad is already loaded
        }

        appInterstitialAd = new AppInterstitialAd();
        appInterstitialAd.load(context, adUnitId, new com.quadevex.mainadsmodule.admob.interstitialAd.InterstitialCallback() {
            @Override
            public void onAdClicked() {
                // Ad clicked
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the flag before relaying means a dismissed handler that queries
                // isLoaded() sees false.
                isLoaded = false;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String error) {
                isLoaded = false;
                if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
                Log.d("MeInterstitialAd", "Ad failed to show: ".concat(error));
            }

            @Override
            public void onAdImpression() {
                // Ad impression recorded
            }

            @Override
            public void onAdLoaded() {
                // The flag is set before onInterstitialLoaded, so a handler that calls showAd
                // right away passes its isLoaded check.
                isLoaded = true;
                if (interstitialCallback != null) interstitialCallback.onInterstitialLoaded();
                Log.d("MeInterstitialAd", "Ad loaded");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Ad shown
            }
        });
    }

    private void loadFanAd(Context context, String placementId) {
        if (appFanInterstitialAd != null && appFanInterstitialAd.isLoaded()) {
            return; // Ad is already loaded
        }

        // Debug builds add a fixed prefix; for example, placement 123_456 becomes
        // IMG_16_9_APP_INSTALL#123_456.
        if (AppInitializer.isDebug) {
            placementId = "IMG_16_9_APP_INSTALL#" + placementId;
        }

        appFanInterstitialAd = new AppFanInterstitialAd();
        // The listener is attached before loadInterstitialAd so that it is already in place when
        // the load starts.
        appFanInterstitialAd.setListener(new AppFanInterstitialAd.Listener() {
            @Override
            public void onAdError(String msg) {
                isLoaded = false;
                if (interstitialCallback != null) interstitialCallback.onInterstitialFailed();
                Log.d("MeInterstitialAd", "FAN Ad error: ".concat(msg));
            }

            @Override
            public void onAdDismissed() {
                isLoaded = false;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialDismissed();
                }
            }

            @Override
            public void onAdLoaded() {
                isLoaded = true;
                if (interstitialCallback != null) {
                    interstitialCallback.onInterstitialLoaded();
                }
            }
        });

        appFanInterstitialAd.loadInterstitialAd(context, placementId);
    }

    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    /**
     * Does nothing unless isLoaded is set, and ignores a null activity. The dialog is
     * non-cancelable, so the user cannot dismiss it during the wait.
     */
    public final void showAd(Activity activity) {
        if (isLoaded) {
            if (activity == null)
                return;
            // Show loading dialog for 1.5 seconds
            final Dialog dialog = new Dialog(activity);

            dialog.setContentView(R.layout.ad_rounded_progress_dialog);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.show();
            // The show runs on the main thread after 1500 ms, whatever thread posted it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An activity rotated or finished during the delay gets no ad, and isLoaded
                    // stays true for the next showAd; a destroyed one has taken the dialog's
                    // window with it.
                    if (activity.isDestroyed()) return;
                    dialog.dismiss();
                    if (activity.isFinishing()) return;
                    // AdMob takes priority. onInterstitialShown fires only on this path and before
                    // show; the FAN path shows without that callback.
                    if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
                        if (interstitialCallback != null) interstitialCallback.onInterstitialShown();
                        appInterstitialAd.show(activity);
                    } else {
                        if (appFanInterstitialAd != null && appFanInterstitialAd.isLoaded()) {
                            appFanInterstitialAd.showInterstitialAd(activity);
                        } else {
                            // With neither ad ready, the dialog is gone but isLoaded stays true.
                            return;
                        }
                    }
                    isLoaded = false;
                }
            }, 1500);
        }
    }

    /**
     * A number equal to the entry's load number starts a load, and one equal to its display number
     * calls showAd. Other numbers do nothing. For example, with load number 2 and display number
     * 5, calls with 1 to 6 load on 2 and show on 5. If both numbers are equal, the load wins.
     */
    public void showInterstitial(Activity activity, String adsName, int number) {
        if (activity == null) return;
        try {
            if (adsModel != null) {
                if (adsModel != null && adsModel.getLoadNumber() == number) {
                    loadInterstitial(activity, adsName);
                } else if (adsModel != null && adsModel.getNumber() == number) {
                    showAd(activity);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Function to show the number
    public final int showNumber() {
        // -1 means no entry was resolved.
        return (adsModel != null) ? adsModel.getNumber() : -1;
    }

    // Getter and Setter for adsRepository
    public final IAdsRepository getAdsRepository() {
        return adsRepository;
    }

    /**
     * Replacing the repository leaves adsModel as resolved in the constructor; only the
     * isAllAdsEnabled check in loadInterstitial reads the new one.
     */
    public final void setAdsRepository(IAdsRepository repository) {
        this.adsRepository = repository;
    }

    // Getter for isLoaded
    public final boolean isLoaded() {
        return isLoaded;
    }

    // Setter for isLoaded
    public final void setLoaded(boolean loaded) {
        // Forcing true lets showAd open the dialog even with nothing loaded; the delayed task then
        // dismisses it and returns.
        this.isLoaded = loaded;
    }

    // Method to dismiss dialog and show ad
    public static void dismissDialogAndShowAd(Dialog dialog, MeInterstitialAdWithLoading thisRef, Activity activity) {
        // Runs the same show sequence as showAd's delayed task, but at once and without the
        // destroyed or finishing checks. The instance is passed in because a static method needs
        // it to reach the private fields.
        dialog.dismiss();
        if (thisRef.appInterstitialAd != null && thisRef.appInterstitialAd.isAdLoaded()) {
            if (thisRef.interstitialCallback != null) {
                thisRef.interstitialCallback.onInterstitialShown();
            }
            if (thisRef.appInterstitialAd != null) {
                thisRef.appInterstitialAd.show(activity);
            }
        } else {
            if (thisRef.appFanInterstitialAd != null && thisRef.appFanInterstitialAd.isLoaded()) {
                if (thisRef.appFanInterstitialAd != null) {
                    thisRef.appFanInterstitialAd.showInterstitialAd(activity);
                }
            } else {
                return;
            }
        }
        thisRef.isLoaded = false;
    }
}
