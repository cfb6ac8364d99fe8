/*
 * Shows one native banner ad in a frame layout, chosen by name from ad data stored in shared
 * preferences. loadAd checks the stored data, the global switch and the named item, and records
 * the item's request value. It then calls loadNewAd, which picks the network from the form of the
 * item's first key and hands off to loadAdmob or loadFAN. Both paths show a placeholder until the
 * network's view arrives and report through the callBack field, while a CountDownTimer reloads the
 * ad when the item asks for renewal and pause and play cancel and restart it.
 */
package com.quadevex.mainadsmodule.native_banner_ad;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.nativeBanner.AdmobNativeBanner;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.fan.nativeads.FanNativeBannerAdLoader;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

abstract class NativeBannerParent extends FrameLayout {

    private CountDownTimer countDownTimer;
    /**
     * Time left on the renewal countdown; loadAd overwrites this starting value before any timer
     * is built.
     */
    private int remainingTime = 30000;

    private int request = -1;
    private CallBack callBack;

    /**
     * One inflated view per loadAd, reused by both networks, which is why it is detached from its
     * old parent before each add.
     */
    private View placeholderView;

    public NativeBannerParent(@NonNull Context context) {
        super(context);
    }

    public NativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getRequest() {
        return request;
    }


    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        if (getContext() == null) {
            return;
        }
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
            String adsData = adsSharedPreferences.loadAdsData();

            // Only an empty string stops here; a null string goes on to AdsRepository.
            if (adsData != null && adsData.isEmpty()) {
                if (callBack != null)
                    callBack.onAdFailedToLoad("ad data not found");
                return;
            }

            IAdsRepository adsRepository = new AdsRepository(adsData);
            Log.d("banner_data", "loadAd: " + adsData);


            if (!adsRepository.isAllAdsEnabled()) {
                if (callBack != null)
                    callBack.onAdFailedToLoad("all ads are disabled");
                return;
            }
            AdsDataItem adsDataItem = adsRepository.getDataByName(name);

            if (adsDataItem == null) {
                if (callBack != null)
                    callBack.onAdFailedToLoad("ads are disabled");
                return;
            }

            // Any item whose number is not -1 throws. The catch below prints the trace and tells
            // callBack.
            if (adsDataItem.getNumber() != -1) {
                throw new IllegalArgumentException("Invalid ads details");
            }


            request = adsDataItem.getRequest();
            // A stored duration other than 0 replaces the item's only for the timer: with an item
            // duration of 30000 and a stored 10000, remainingTime starts at 10000 while duration
            // keeps 30000.
            int duration = remainingTime = adsDataItem.getDuration();
            if (adsSharedPreferences.load_durations() != 0)
                remainingTime = adsSharedPreferences.load_durations();

            loadNewAd(adsDataItem);

            if (!adsDataItem.getIs_renew()) return;
            // Periodically reloads the ad while the item asks for renewal. A running timer is
            // cancelled first, so a repeated loadAd leaves a single countdown.
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Tracks the time left, falling once a second from the length the timer was
                    // built with.
                    remainingTime = (int) millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    loadNewAd(adsDataItem);
                    // start() below reruns the countdown for the length this timer was built with,
                    // so in the example above each later reload still comes after 10000 ms; this
                    // line only resets the tracked time until the next tick.
                    remainingTime = duration;
                    // Keeps the field pointing at the running timer, so pause and play reach it.
                    countDownTimer = this;
                    start();
                }
            };

            countDownTimer.start();
        } catch (Exception e) {
            // Any exception above, the invalid-item one included, ends loading with its message
            // sent to callBack; no timer starts if it is thrown before the timer is built.
            e.printStackTrace();
            if (callBack != null)
                callBack.onAdFailedToLoad(e.getMessage());
        }
    }

    private void loadNewAd(AdsDataItem adsDataItem) {
        // The label lets each network branch jump to the end of the block, past the final failure
        // report.
        loadAd:
        {
            List<String> keyList = adsDataItem != null ? adsDataItem.getKeys() : null;
            // A disabled item hides the whole view; a later load of an enabled item makes it
            // visible again.
            if (adsDataItem != null && !adsDataItem.isEnable()) {
                setVisibility(GONE);
                if (callBack != null)
                    callBack.onAdFailedToLoad("Ad are disabled");
                return;
            }

            setVisibility(VISIBLE);

            // The first key is the ad id, and an item with no keys gives an empty id; FAN forms
            // are checked before AdMob forms.
            String adsId = keyList != null && !keyList.isEmpty() ? keyList.get(0) : "";
            if (UtilsAds.isFANId(adsId)) {
                // In debug builds the FAN id gets a fixed prefix and the AdMob id is swapped for a
                // fixed unit id.
                loadFAN(AppInitializer.isDebug ? "IMG_16_9_APP_INSTALL#" + adsId : adsId);
                break loadAd;
            }

            if (UtilsAds.isAdmobId(adsId)) {
                loadAdmob(AppInitializer.isDebug ? "ca-app-pub-3940256099942544/2247696110" : adsId);
                break loadAd;
            }
            // Reached only when neither check accepts the id.
            if (callBack != null)
                callBack.onAdFailedToLoad("ad id not found");
        }
    }


    private void loadAdmob(String adsId) {

        AdmobNativeBanner admobNativeBannerAdLoader = new AdmobNativeBanner(getContext());
        // Old content is removed at once. The placeholder is added later, in a posted runnable,
        // detached first from where an earlier call's runnable put it.
        removeAllViews();

        post(new Runnable() {
            @Override
            public void run() {
                if (placeholderView.getParent() != null)
                    ((ViewGroup) placeholderView.getParent()).removeView(placeholderView);
                addView(placeholderView);
            }
        });


        admobNativeBannerAdLoader.loadBannerAd(adsId, new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the placeholder stays shown.
                if (callBack != null)
                    callBack.onAdFailedToLoad(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The callback gets the loaded view before it is placed; the placeholder is then
                // removed and the ad is added in a posted runnable.
                if (callBack != null)
                    callBack.onAdLoaded(admobNativeBannerAdLoader);
                removeAllViews();
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(admobNativeBannerAdLoader);
                    }
                });

            }
        }, true);
    }

    private void loadFAN(String adsId) {
        FanNativeBannerAdLoader fanNativeBannerAdLoader = new FanNativeBannerAdLoader();
        removeAllViews();
        post(new Runnable() {
            @Override
            public void run() {
                if (placeholderView.getParent() != null)
                    ((ViewGroup) placeholderView.getParent()).removeView(placeholderView);
                addView(placeholderView);
            }
        });

        // The listener is set before loadAd, so it is in place before the load starts.
        fanNativeBannerAdLoader.setListener(new AdsListener() {
            @Override
            public void onError(String placementId, String error) {
                if (callBack != null)
                    callBack.onAdFailedToLoad(error);
            }

            @Override
            public void onLoad(String placementId, View ad) {
                // A loaded ad with no context is dropped without a callback; unlike the AdMob
                // path, views are cleared here before the callback runs.
                if (getContext() == null)
                    return;
                removeAllViews();
                if (callBack != null)
                    callBack.onAdLoaded(ad);
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(ad);
                    }
                });

            }
        });
        fanNativeBannerAdLoader.loadAd(getContext(), adsId);
    }

    public void pause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void play() {
        // CountDownTimer.start restarts the full length the timer was built with, not the
        // remainingTime left at pause; with no renewal timer this does nothing.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void setCallBack(CallBack callBack) {
        // The field is read at each report, so a callback set after loadAd still gets later
        // results.
        this.callBack = callBack;
    }

}
