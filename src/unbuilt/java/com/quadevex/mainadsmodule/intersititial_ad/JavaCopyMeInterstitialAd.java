/*
 * Resolves one named entry of the stored ad configuration, then loads and shows an interstitial
 * from AdMob or the FAN network with no progress dialog. The constructor looks up the entry once.
 * Each loadInterstitial call creates fresh ad objects, checks the global and entry switches, and
 * loads from the network that matches the first key; its listeners set isLoaded and relay events
 * to the InterstitialCallback. showAd shows at once when isLoaded is set, and showInterstitial
 * uses the entry's load and display numbers to choose between loading and showing.
 */
package com.quadevex.mainadsmodule.intersititial_ad;

import logging.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.admob.interstitialAd.AppInterstitialAd;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.InterstitialAd.AppFanInterstitialAd;
import com.quadevex.mainadsmodule.interfaces.InterstitialCallback;

abstract class JavaCopyMeInterstitialAd {
    private com.quadevex.mainadsmodule.admob.interstitialAd.AppInterstitialAd appInterstitialAd;
    private com.quadevex.mainadsmodule.fan.InterstitialAd.AppFanInterstitialAd appFanInterstitialAd;

    private InterstitialCallback interstitialCallback;
    /**
     * Package-private, so classes in this package can read or swap the repository.
     */
    IAdsRepository adsRepository;
    private AdsDataItem adsModel;

    /**
     * Public and written by the listeners. showAd checks it, but the show branch of
     * showInterstitial does not.
     */
    public boolean isLoaded;

    /**
     * Only an empty string returns early. A null string is passed on to AdsRepository, and
     * anything thrown is printed, leaving adsModel, and possibly adsRepository, null.
     */
    public JavaCopyMeInterstitialAd(Context context, String adsKey) {
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
            String adsData = adsSharedPreferences.loadAdsData();
            if (adsData != null && adsData.isEmpty()) {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialFailed();
                return;
            }
            adsRepository = new AdsRepository(adsData);
            adsModel = adsRepository.getDataByName(adsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * adsName is not read. Any exception, including the one from an empty key list, is printed and
     * reported through onInterstitialFailed.
     */
    public void loadInterstitial(Context context, String adsName) {
        int flags = context.getApplicationInfo().flags;

        try {

            // Both ad objects are replaced on every call, so an ad loaded by an earlier call is
            // dropped, and the isAdLoaded and isLoaded checks below test these new instances.
            appInterstitialAd = new com.quadevex.mainadsmodule.admob.interstitialAd.AppInterstitialAd();
            appFanInterstitialAd = new com.quadevex.mainadsmodule.fan.InterstitialAd.AppFanInterstitialAd();

            // Three guards run in order: a missing repository, a missing entry, then the global
            // switch. Each reports failure and stops.
            if (adsRepository == null) {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialFailed();
                return;
            }
            if (adsModel == null) {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialFailed();
                return;
            }
            if (!adsRepository.isAllAdsEnabled() ) {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialFailed();
                return;
            }

            // A disabled entry reports failure in the else branch. An enabled entry loads only if
            // its first key is recognised as AdMob or FAN; any other key format reports failure.
            if (adsModel != null && adsModel.isEnable()) {
                // Only the first key is used. An empty key list throws here, and the outer catch
                // reports failure.
                String ids = adsModel.getKeys().get(0);


                if (UtilsAds.isAdmobId(ids)) {
                    if (!appInterstitialAd.isAdLoaded()) {
                        // Debug builds swap the configured AdMob unit id for the fixed one
                        // hardcoded here.
                        if (AppInitializer.isDebug) {
                            ids = "ca-app-pub-3940256099942544/1033173712";
                        }
                        appInterstitialAd.load(context, ids, new com.quadevex.mainadsmodule.admob.interstitialAd.InterstitialCallback() {
                            // Each override first calls the base InterstitialCallback method, then
                            // adds its own handling.
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Clearing the flag before relaying means a dismissed handler sees
                                // isLoaded as false.
                                isLoaded = false;
                                if (interstitialCallback != null) {
                                    interstitialCallback.onInterstitialDismissed();
                                }
                            }


                            @Override
                            public void onAdFailedToShowFullScreenContent(String error) {
                                super.onAdFailedToShowFullScreenContent(error);
                                isLoaded = false;
                                if (interstitialCallback != null)
                                    interstitialCallback.onInterstitialFailed();

                                Log.d("interstitialCallback", "onAdFailedToShowFullScreenContent");

                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.v("MeInterstitialAd", "onAdLoaded");
                                // isLoaded is set before onInterstitialLoaded so that a handler
                                // reacting there can call showAd at once.
                                isLoaded = true;
                                if (interstitialCallback != null) {
                                    interstitialCallback.onInterstitialLoaded();
                                }


                                Log.d("interstitialCallback", "onAdLoaded");

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    }
                } else if (UtilsAds.isFANId(ids)) {
                    if (!appFanInterstitialAd.isLoaded()) {
                        // Debug builds prefix the placement id; for example, 123_456 becomes
                        // IMG_16_9_APP_INSTALL#123_456.
                        if (AppInitializer.isDebug) {
                            ids = "IMG_16_9_APP_INSTALL#" + ids;
                        }
                        // The listener is attached before loadInterstitialAd so that it is in
                        // place when the load starts.
                        appFanInterstitialAd.setListener(new AppFanInterstitialAd.Listener() {
                            @Override
                            public void onAdError(String msg) {
                                isLoaded = false;
                                if (interstitialCallback != null)
                                    interstitialCallback.onInterstitialFailed();
                                LogUtils.logWithPrefix("onAdError ", msg, "MeInterstitialAd");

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
                                // Same order as the AdMob path: isLoaded is set before the
                                // callback runs.
                                isLoaded = true;
                                if (interstitialCallback != null) {
                                    interstitialCallback.onInterstitialLoaded();
                                }

                            }
                        });
                        appFanInterstitialAd.loadInterstitialAd(context, ids);
                    }
                } else {
                    if (interstitialCallback != null)
                        interstitialCallback.onInterstitialFailed();
                }

            } else {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (interstitialCallback != null)
                interstitialCallback.onInterstitialFailed();
        }
    }

    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }


    /**
     * Shows at once, with no delay and no activity checks. AdMob wins when both ads report loaded,
     * and onInterstitialShown fires only on that path, before show. With neither ad ready it
     * returns and isLoaded stays true.
     */
    public void showAd(Activity activity) {
        if (isLoaded) {
            if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
                if (interstitialCallback != null)
                    interstitialCallback.onInterstitialShown();
                Log.d("MeInterstitialAd", "load show");
                appInterstitialAd.show(activity);
            } else {
                if (appFanInterstitialAd != null && appFanInterstitialAd.isLoaded())
                    appFanInterstitialAd.showInterstitialAd(activity);
                else
                    return;
            }
            isLoaded = false;
        }
    }

    /**
     * The load number is checked first, so if the two numbers are equal a call always loads. For
     * example, with load number 3 and display number 6, number 3 loads, 6 shows, and any other
     * number does nothing.
     */
    public void showInterstitial(Activity activity, String adsName, int number) {
        if (activity == null) return;
        try {
            if (adsModel == null) return;
            if (adsModel.getLoadNumber() == number) {
                Log.d("MeInterstitialAd", "load" + number);
                loadInterstitial(activity, adsName);
            } else if (adsModel.getNumber() == number) {
                // This branch skips showAd and its isLoaded check, relying only on each network
                // object's own loaded state.
                if (appInterstitialAd != null && appInterstitialAd.isAdLoaded()) {
                    if (interstitialCallback != null)
                        interstitialCallback.onInterstitialShown();
                    Log.d("MeInterstitialAd", "load show");
                    appInterstitialAd.show(activity);
                } else {
                    if (appFanInterstitialAd != null && appFanInterstitialAd.isLoaded())
                        appFanInterstitialAd.showInterstitialAd(activity);
                    else
                        return;
                }
                // Reached only after a show call on either network.
                isLoaded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means no entry was resolved.
     */
    public int showNumber() {
        if (adsModel != null) return adsModel.getNumber();
        else return -1;
    }

}
