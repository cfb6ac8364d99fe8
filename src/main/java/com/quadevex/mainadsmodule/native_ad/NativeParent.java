/*
 * Loads one native ad into a FrameLayout and keeps it renewed, taking its colours from subclasses
 * through the abstract getters. loadAd inflates a fresh placeholder, reads the stored ad settings
 * and finds the entry by name. It then passes the entry to loadNewAd, which routes the first key
 * to loadFAN or loadAdmob. For a renewing entry, a CountDownTimer reloads at the end of its period
 * but does not restart itself; a successful load calls play, which starts the next period. The
 * timer, placeholderView, isLoaded and the callback are state shared by these methods.
 */
package com.quadevex.mainadsmodule.native_ad;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNative;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.fan.nativeads.FanNativeAdLoader;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

abstract class NativeParent extends FrameLayout {
    private CountDownTimer countDownTimer;
    private CallBack callBack;
    /**
     * Null until loadAd runs. loadAdmob adds it and is reached only through loadAd or the timer,
     * both of which run after it is set.
     */
    View placeholderView;


    /**
     * Set true after a success and false after a failure; a disabled entry leaves it unchanged.
     */
    private boolean isLoaded = false;
    /**
     * Milliseconds, 300000 by default; loadAd overwrites it before building the timer.
     */
    private int remainingTime = 5 * 60 * 1000;

    /**
     * No constructor inflates anything; the placeholder is built by loadAd.
     */
    public NativeParent(@NonNull Context context) {
        super(context);
    }

    private void loadNewAd(AdsDataItem ad_info) {
        Log.d("native_parent", "loadNewAd");
        List<String> keys = ad_info.getKeys();

        // No connectivity check is made here; the request goes out whatever the network state.
        if (!ad_info.isEnable()) {
            setVisibility(View.GONE);
            if (callBack != null) callBack.onAdFailedToLoad("ad data not found");
            return;
        } else setVisibility(VISIBLE);
        String current_adId = keys.isEmpty() ? "" : keys.get(0);
        // Debug builds load test ads instead of the configured ids
        if (UtilsAds.isFANId(current_adId)) {
            String id = AppInitializer.isDebug ? "IMG_16_9_APP_INSTALL#" + current_adId : current_adId;
            loadFAN(id);
        } else if (UtilsAds.isAdmobId(current_adId)) {
            String id = AppInitializer.isDebug ? "ca-app-pub-3940256099942544/2247696110" : current_adId;
            loadAdmob(id);
        } else if (callBack != null) callBack.onAdFailedToLoad("ad id not found");
    }

    public NativeParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadAdmob(String adId) {
        // A new AdmobNative per request, styled from the subclass getters as they stand at this
        // moment.
        AdmobNative admobNative = new AdmobNative(getContext());
        admobNative.setTitleTextColor(getTitleTextColor());
        admobNative.setBodyTextColor(getBodyTextColor());

        admobNative.setPlaceholderTextColor(getPlaceholderTextColor());
        admobNative.setButtonBackgroundColor(getButtonBackgroundColor());
        admobNative.setButtonTextColor(getButtonTextColor());
        // Detaches the current children, including a placeholder already shown, before adding the
        // placeholder back.
        removeAllViews();
        addView(placeholderView);
        admobNative.loadAd(adId, new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoaded = false;
                if (getContext() == null) return;
                if (callBack != null) callBack.onAdFailedToLoad(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Set before the context check, so an early return still counts as loaded.
                isLoaded = true;

                if (getContext() == null) return;
                if (callBack != null) callBack.onAdLoaded(admobNative);

                removeAllViews();
                // Attached on a later message-queue pass, after the callback has seen the view.
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(admobNative);
                    }
                });

                // Starts the renew countdown from its full period. After a failed load nothing
                // here restarts it, so renewal waits until play is called.
                play();
            }
        }, true);
    }


    private void loadFAN(String adsId) {
        FanNativeAdLoader adLoader = new FanNativeAdLoader();
        adLoader.setBodyTextColor(getBodyTextColor());
        adLoader.setTitleTextColor(getTitleTextColor());
        adLoader.setButtonBackgroundColor(getButtonBackgroundColor());
        adLoader.setButtonTextColor(getButtonTextColor());
        // No views are cleared before this request, so the current content stays until onLoad
        // removes it.
        adLoader.setListener(new AdsListener() {
            @Override
            public void onError(String placementId, String error) {
                // Here the context check comes first, so a null context leaves isLoaded unchanged.
                if (getContext() == null) return;
                isLoaded = false;
                if (callBack != null) callBack.onAdFailedToLoad(error);
            }

            @Override
            public void onLoad(String placementId, View ad) {
                isLoaded = true;
                if (getContext() == null) return;
                removeAllViews();
                if (callBack != null) callBack.onAdLoaded(ad);
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(ad);
                    }
                });

                // Same restart as on the Admob path; while no timer exists, play does nothing.
                play();
            }
        });
        adLoader.loadAd(getContext(), adsId);
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    /** The colours the ad is drawn in; NativeAd holds them. */
    public abstract int getBodyTextColor();

    public abstract int getButtonBackgroundColor();

    public abstract int getButtonTextColor();

    public abstract int getPlaceholderTextColor();

    public abstract int getTitleTextColor();

    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        // A new placeholder per call, coloured with the current placeholder colour; it replaces
        // the old one only when a loader clears the views.
        placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        TextView textView = placeholderView.findViewById(R.id.placeholderText);
        textView.setTextColor(getPlaceholderTextColor());
        AdsSharedPreferences sharedPreferences;
        sharedPreferences = new AdsSharedPreferences(getContext());
        String data = sharedPreferences.loadAdsData();
        // If the stored data is an empty string, reports failure and returns; no timer is built.
        if (data != null && data.isEmpty()) {
            if (callBack != null) callBack.onAdFailedToLoad("ad data not found");
            return;
        }
        IAdsRepository repository;
        repository = new AdsRepository(data);

        // The global switch is checked before the named entry.
        if (!repository.isAllAdsEnabled()) {
            if (callBack != null) callBack.onAdFailedToLoad("All ads are disabled");
            return;
        }
        AdsDataItem ad_info = repository.getDataByName(name);
        if (ad_info == null) {
            if (callBack != null) callBack.onAdFailedToLoad("ad data not found");
            return;
        }
        Log.d("native_parent", ad_info.toString());

        // Stored durations win when they are non-zero. For example, a default of 60000 with a
        // stored 45000 gives a first countdown of 45000 ms.
        int defaultDuration = repository.getDefaultDuration();
        remainingTime = defaultDuration;
        // Kept for onFinish, which writes it back to remainingTime after each period.
        int duration = defaultDuration;
        if (sharedPreferences.load_durations() != 0) {
            remainingTime = sharedPreferences.load_durations();
        }


        loadNewAd(ad_info);

        if (!ad_info.getIs_renew()) return;

        // The timer is restarted through play() once the next ad has loaded. A running one is
        // cancelled first, so a repeated loadAd leaves a single countdown.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingTime = (int) millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Reloads the entry captured when loadAd ran. The timer then stays stopped
                        // until the play call made after a successful load.
                        loadNewAd(ad_info);
                        remainingTime = duration;
                        // Keeps the field on this timer so that play and pause reach it.
                        countDownTimer = this;
                    }
                }
                .start();
    }

    public void pause() {
        // Cancelling stops ticks and onFinish; a later play starts over from the full period.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * start() begins a fresh countdown of the full period the timer was built with. The running
     * countdown is cancelled first, since start() alone would run a second one beside it.
     */
    public void play() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    public void setCallBack(CallBack callBack) {
        // May be null; each use checks for null.
        this.callBack = callBack;
    }


}
