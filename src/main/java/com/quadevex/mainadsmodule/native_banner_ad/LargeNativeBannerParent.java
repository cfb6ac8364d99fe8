/*
 * Holds a placeholder and loads the named entry from stored ad data, then swaps in a FAN or AdMob
 * large native banner chosen by the format of the entry's first key. loadAd validates the stored
 * data and the entry, records the request count, sets the interval and calls loadNewAd. loadFAN
 * and loadAdmob put the placeholder back, then replace it with the loaded view. A CountDownTimer
 * repeats loadNewAd for entries marked to renew, pause and play cancel or restart it, and results
 * go to the optional callBack shared by all paths.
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
import com.quadevex.mainadsmodule.admob.nativeBanner.AdmobLargeNativeBanner;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.fan.nativeads.FanNativeLargeBannerAdLoader;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

/**
 * Frame layout that loads a large native banner chosen by name. The reload interval comes from the
 * item itself. Any exception inside loadAd is caught, printed and reported to the callback.
 */
abstract class LargeNativeBannerParent extends FrameLayout  {
    /**
     * Optional listener, checked for null on every path.
     */
    private CallBack callBack;
    /**
     * Reload timer; loadAd cancels any earlier one before replacing it.
     */
    private CountDownTimer countDownTimer;

    /**
     * remainingTime starts at 30000 ms, and loadAd replaces it before use. request stays -1 until
     * an entry passes validation.
     */
    private int
            remainingTime = 30000 ,
            request = -1;


    /**
     * Placeholder shown during loads. The two- and three-argument constructors inflate and add it,
     * while the one- and four-argument ones leave it null; loadAd inflates a fresh one on every
     * call.
     */
    private View placeholderView;

    public LargeNativeBannerParent(@NonNull Context context) {
        super(context);
    }


    /**
     * @param adsDataItem adsData of this ad
     */
    private void loadNewAd(AdsDataItem adsDataItem) {




        List<String> keyList = null;

        // A null item counts as enabled with an empty key list, so the id stays empty.
        if (adsDataItem != null) {

            keyList = adsDataItem.getKeys();

        }



        if (adsDataItem != null && !adsDataItem.isEnable()) {
            setVisibility(GONE);
            if (callBack != null)
                callBack.onAdFailedToLoad("Ad are disabled");
            return;
        } else {
            setVisibility(VISIBLE);
        }


        String id = "";

        if (keyList != null && !keyList.isEmpty()) {
            id = keyList.get(0);
        }


        // In debug builds the FAN id gets a fixed prefix and an AdMob id is swapped for a fixed
        // id; the network choice still follows the real key.
        if (UtilsAds.isFANId(id)) {
            if (AppInitializer.isDebug)
                id = "IMG_16_9_APP_INSTALL#" + id;

            loadFAN(id);

        }
        else if (UtilsAds.isAdmobId(id)) {



            if (AppInitializer.isDebug)
                id = "ca-app-pub-3940256099942544/2247696110";
            loadAdmob(id);


        }
        else if (callBack != null)
            callBack.onAdFailedToLoad("ad id not found");



    }


    public LargeNativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        removeAllViews();
        addView(placeholderView);
    }

    public LargeNativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        removeAllViews();
        addView(placeholderView);

    }

    public LargeNativeBannerParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clears the old ad at once and re-adds the placeholder through the message queue. The
     * placeholder is first detached from any parent, because addView throws if the child already
     * has one.
     */
    private void loadAdmob(String id) {
        AdmobLargeNativeBanner adMob = new AdmobLargeNativeBanner(getContext());

        removeAllViews();

        post(new Runnable() {
            @Override
            public void run() {
                if (placeholderView.getParent() != null)
                    ((ViewGroup)placeholderView.getParent()).removeView(placeholderView);
                addView(placeholderView);

            }
        });


        adMob.loadBannerAd(id, new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if (callBack != null)
                    callBack.onAdFailedToLoad(adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (callBack != null)
                    callBack.onAdLoaded(adMob);

                // Views are cleared at once. The ad view is detached from any earlier parent
                // before the posted add, so a reused view cannot make addView throw.
                removeAllViews();
                //  show the ad
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (adMob.getParent() != null)
                            ((ViewGroup) adMob.getParent()).removeView(adMob);

                        addView(adMob);
                    }
                });

            }
        },true);


    }

    /**
     * Same clear, placeholder and swap sequence as loadAdmob, but with the FAN loader, which hands
     * the ad view to onLoad.
     */
    private void loadFAN(String id) {

        FanNativeLargeBannerAdLoader adLoader = new FanNativeLargeBannerAdLoader();

        removeAllViews();

        post(new Runnable() {
            @Override
            public void run() {
                if (placeholderView.getParent() != null)
                    ((ViewGroup)placeholderView.getParent()).removeView(placeholderView);
                addView(placeholderView);

            }
        });


        adLoader.setListener(new AdsListener() {
            @Override
            public void onError(String placementID, String error) {

                if (callBack != null)
                    callBack.onAdFailedToLoad(error);

            }

            @Override
            public void onLoad(String placementID, View adView) {

                if (getContext() == null)
                    return;
                removeAllViews();

                if (callBack != null)
                    callBack.onAdLoaded(adView);

                post(new Runnable() {
                    @Override
                    public void run() {
                        if (adView.getParent() != null)
                            ((ViewGroup) adView.getParent()).removeView(adView);

                        addView(adView);

                    }
                });
            }

        });

        adLoader.loadAd(getContext(), id);
    }


    /**
     * -1 until loadAd has accepted an entry; LargeNativeBannerAd caches this value statically.
     */
    public int getRequest() {
        return request;
    }


    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        // Replaces the reference to the constructor's placeholder. The old view stays attached
        // until a load method clears the children.
        placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);

        if (getContext() == null)
            return;

        try {

            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
            String adsDataString = adsSharedPreferences.loadAdsData();

            // Empty stored data fails here. A null string goes on to the repository, and any
            // exception it throws lands in the catch below.
            if (adsDataString != null &&adsDataString.isEmpty())
            {
                if (callBack != null)
                    callBack.onAdFailedToLoad("ad data not found");

                return;
            }

            IAdsRepository adsRepository = new AdsRepository(adsDataString);

            Log.d("banner_data", "loadAd: " + adsDataString);


            if (!adsRepository.isAllAdsEnabled()) {
                if (callBack != null)
                    callBack.onAdFailedToLoad("all ads are disabled");

                return;
            }
            

            AdsDataItem adsDataItem =adsRepository.getDataByName(name);

            if (adsDataItem == null) {
                if (callBack != null)
                    callBack.onAdFailedToLoad("ads are disabled");

                return;
            }

            // Any value other than -1 throws. The catch below prints it and reports it to the
            // callback.
            if (adsDataItem.getNumber() != -1) {

                throw new IllegalArgumentException("Invalid ads details");
            }

            // Recorded only after the entry has passed every check above.
            request = adsDataItem.getRequest();


            int duration = adsDataItem.getDuration();
            remainingTime = duration;

            // A non-zero stored duration overrides the entry's own: an entry of 60000 with a
            // stored 0 gives 60000 ms, and with a stored 20000 gives 20000 ms.
            if (adsSharedPreferences.load_durations() !=0)
            {
                remainingTime = adsSharedPreferences.load_durations();
            }


            // The first load is immediate; the timer below only covers later reloads.
            loadNewAd(adsDataItem);


            if (!adsDataItem.getIs_renew())
                return;


            // A running timer is cancelled first, so a repeated loadAd leaves a single countdown.
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(remainingTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = (int) millisUntilFinished;

                }

                @Override
                public void onFinish() {
                    // Timer reloads run outside the try block, so an exception thrown here does
                    // not reach the catch or the callback.
                    loadNewAd(adsDataItem);
                    remainingTime = duration;
                    // this.start() reruns the same timer for its constructed length, and its ticks
                    // then refresh remainingTime.
                    LargeNativeBannerParent.this.countDownTimer = this;
                    this.start();
                }
            }.start();


        }
        catch (Exception e)
        {
            // Also handles the getNumber rejection; the exception message, which may be null, goes
            // to the callback.
            e.printStackTrace();
            if (callBack != null)
                callBack.onAdFailedToLoad(e.getMessage());
        }
    }


    /**
     * Cancels without clearing countDownTimer, so play can restart it.
     */
    public void pause() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    /**
     * start() begins again from the full constructed length, not from remainingTime.
     */
    public void play() {
        if (countDownTimer != null)
            countDownTimer.start();
    }




    /**
     * Set this before loadAd so that failures reported synchronously inside it reach the listener.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


}
