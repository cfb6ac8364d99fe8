/*
 * Card view that picks a native ad entry by name from stored ad data and loads it through the FAN
 * loader or the AdMob loader, chosen by the format of the entry's first key. While the load is
 * pending it shows a placeholder, which the loaded view replaces. loadAd reads preferences, checks
 * the repository's global switch and the entry, sets the reload interval and calls loadNewAd,
 * which picks the network; loadFAN and loadAdmob build a loader with the current colours and
 * report through the shared callBack. For renewing entries a CountDownTimer calls loadNewAd again
 * each time it runs out. loadAd must run before any load path, because it inflates
 * placeholderText.
 */
package com.quadevex.mainadsmodule.native_ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNativeRegular;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.fan.nativeads.FanRegularNativeAdLoader;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

abstract class NativeRegularParent extends CardView {
    /**
     * Reload timer, created only by loadAd for entries marked to renew; while it is null, pause
     * and play do nothing.
     */
    private CountDownTimer countDownTimer;

    /**
     * Optional listener; every success and failure path checks it for null before calling it.
     */
    private CallBack callBack;
    /**
     * Placeholder shown while a network load is pending. It is inflated in loadAd after the
     * connectivity check, so it is null until loadAd gets that far.
     */
    View placeholderText;

    /**
     * Colours handed to each loader when a load starts, so a change through a setter applies from
     * the next load onward. These initial values stay only when no attributes are given; otherwise
     * init replaces each one with the XML value or a system colour.
     */
    private int
            titleTextColor = Color.BLACK,
            bodyTextColor = Color.DKGRAY,
            placeholderTextColor = Color.DKGRAY,
            buttonBackgroundColor = Color.BLUE,
            buttonTextColor = Color.WHITE
            ;

    /**
     * Milliseconds until the next reload. It starts at 300000 (five minutes), but loadAd
     * overwrites it before any timer is built, and onTick keeps it in step with the countdown.
     */
    private int remainingTime = 300000;
    /**
     * Set true by a success callback and false by a failure callback; it keeps its old value while
     * a load is pending.
     */
    private boolean isLoaded = false;



    public NativeRegularParent(@NonNull Context context) {
        super(context, null);
        init(context,null);
    }



    /**
     * Reads the NativeAd styleable attributes; the one-argument constructor passes null attrs, so
     * nothing is read. A missing attribute falls back to a system colour, for example
     * holo_blue_light for the button background rather than the field's Color.BLUE.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NativeAd, 0, 0);
            try {
                titleTextColor = typedArray.getColor(R.styleable.NativeAd_titleTextColor, ContextCompat.getColor(context,android.R.color.black));
                bodyTextColor = typedArray.getColor(R.styleable.NativeAd_bodyTextColor, ContextCompat.getColor(context,android.R.color.darker_gray));
                placeholderTextColor = typedArray.getColor(R.styleable.NativeAd_placeholderTextColor, ContextCompat.getColor(context,android.R.color.darker_gray));
                buttonBackgroundColor = typedArray.getColor(R.styleable.NativeAd_buttonBackgroundColor, ContextCompat.getColor(context,android.R.color.holo_blue_light));
                buttonTextColor = typedArray.getColor(R.styleable.NativeAd_buttonTextColor, ContextCompat.getColor(context,android.R.color.white));
            } finally {
                // Recycling in finally releases the TypedArray even if a colour lookup throws.
                typedArray.recycle();
            }
        }
    }


    /**
     * @param adsDataItem adsData of this ad
     */
    private void loadNewAd(AdsDataItem adsDataItem) {
        Log.d("native_parent", "loadNewAd" );

        List<String> keys = adsDataItem.getKeys();


        // When offline, this cancels the reload timer and returns without changing what the card
        // shows.
        if (!AppInitializer.isConnected(getContext())) {
            pause();
            return;
        }

        // A disabled entry hides the card and reports failure. An enabled entry makes the card
        // visible again, which matters when a timer reload follows an earlier hide.
        if (!adsDataItem.isEnable()) {
            setVisibility(GONE);
            if (callBack != null)
                callBack.onAdFailedToLoad("ad data not found");
            return;
        } else {
            setVisibility(VISIBLE);
        }


        // Only the first key is used. An id that neither check accepts loads nothing and reports
        // failure to the callback.
        String id = "";

        if (!keys.isEmpty()) {
            id = keys.get(0);
        }


        // In debug builds the FAN id gets a fixed prefix and an AdMob id is swapped for a fixed
        // id, so the network is still chosen from the real key's format.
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



 /**
  * Builds a fresh AdMob view styled with the current colours and shows placeholderText until a
  * result arrives. The previous ad view is removed here, so a failed reload leaves only the
  * placeholder.
  */
 private void loadAdmob(String id) {
        AdmobNativeRegular adMob = new AdmobNativeRegular(getContext());
        adMob.setTitleTextColor(titleTextColor);
        adMob.setBodyTextColor(bodyTextColor);
        adMob.setPlaceholderTextColor(placeholderTextColor);
        adMob.setButtonBackgroundColor(buttonBackgroundColor);
        adMob.setButtonTextColor(buttonTextColor);
        removeAllViews();
        addView(placeholderText);

        adMob.loadAd(id, new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                isLoaded = false;

                if (getContext() == null)
                    return;

                if (callBack != null)
                    callBack.onAdFailedToLoad(adError.getMessage());

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (getContext() == null)
                    return;

                // The callback receives the ad view before it is attached. The add is posted to
                // the view's message queue, so it runs after this callback returns.
                if (callBack != null)
                    callBack.onAdLoaded(adMob);

                removeAllViews();
                //  show the ad
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(adMob);
                    }
                });

                isLoaded = true;
            }
        },true);


    }

    /**
     * Same placeholder-then-swap flow as loadAdmob, but using the FAN loader, which hands the
     * finished view to onLoad.
     */
    private void loadFAN(String id) {

        FanRegularNativeAdLoader adLoader = new FanRegularNativeAdLoader();
        adLoader.setBodyTextColor(bodyTextColor);
        adLoader.setTitleTextColor(titleTextColor);
        adLoader.setButtonBackgroundColor(buttonBackgroundColor);
        adLoader.setButtonTextColor(buttonTextColor);

        removeAllViews();
        addView(placeholderText);

        adLoader.setListener(new AdsListener() {
            @Override
            public void onError(String placementID, String error) {
                isLoaded = false;
                if (getContext() == null)
                    return;

                if (callBack != null)
                    callBack.onAdFailedToLoad(error);



            }

            @Override
            public void onLoad(String placementID, View adView) {
                isLoaded = true;
                if (getContext() == null)
                    return;

                removeAllViews();

                if (callBack != null)
                    callBack.onAdLoaded(adView);

                removeAllViews();

                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(adView);

                    }
                });
            }

        });

        adLoader.loadAd(getContext(), id);



    }


    public NativeRegularParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public NativeRegularParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }



    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getPlaceholderTextColor() {
        return placeholderTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    /**
     * Reflects the last callback result, not whether an ad view is currently attached.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Steps run in a fixed order: connectivity, placeholder inflation, stored data, global switch,
     * named entry, interval, first load, then the timer. lifecycleOwner is not used in this
     * method.
     */
    public void loadAd(String name, LifecycleOwner lifecycleOwner) {

        if (!AppInitializer.isConnected(getContext())) {
            pause();
            return;
        }


        // Inflated with no parent, so the load methods can later add it to this card.
        placeholderText = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        TextView textView = placeholderText.findViewById(R.id.placeholderText);

        textView.setTextColor(placeholderTextColor);

        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
        String adsDataString = adsSharedPreferences.loadAdsData();

        // Empty stored data ends the load with a failure. A null string is passed on to the
        // repository.
        if (adsDataString != null && adsDataString.isEmpty()) {
            if (callBack != null)
                callBack.onAdFailedToLoad("ad data not found");
            return;
        }

        IAdsRepository repository = new AdsRepository(adsDataString);

        if (!repository.isAllAdsEnabled()) {
            if (callBack != null)
                callBack.onAdFailedToLoad("All ads are disabled");
            return;
        }


         AdsDataItem adsDataItem = repository.getDataByName(name);


        if (adsDataItem == null ) {
            if (callBack != null)
                callBack.onAdFailedToLoad("ad data not found");
            return;
        }


        Log.d("native_parent", adsDataItem.toString());


        // The interval is the repository default, overridden by a non-zero stored duration. With a
        // default of 60000 and a stored 0 the timer runs 60000 ms; with a stored 45000 it runs
        // 45000 ms.
        int duration = repository.getDefaultDuration();

        remainingTime = duration;

        if (adsSharedPreferences.load_durations() !=0)
        {
            remainingTime = adsSharedPreferences.load_durations();
        }


        // The first load happens at once. The timer only schedules later reloads, and only for
        // entries with is_renew set.
        loadNewAd(adsDataItem);

        if (!adsDataItem.getIs_renew())
            return;



        // Ticks every 1000 ms to keep remainingTime current.
        countDownTimer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = (int) millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // onFinish reloads and restarts the same timer object. CountDownTimer.start runs
                // again for the length the timer was created with, and the next tick overwrites
                // the duration assigned here.
                loadNewAd(adsDataItem);
                remainingTime = duration;
                NativeRegularParent.this.countDownTimer = this;
                this.start();
            }
        }.start();

    }



    /**
     * Cancels the countdown; remainingTime keeps its last tick value.
     */
    public void pause() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * start() restarts the timer from its full constructed length, not from remainingTime.
     */
    public void play() {

        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    public void setBodyTextColor(int bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    public void setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Set this before loadAd to receive results of the first load, since loadAd can report
     * failures synchronously.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }




}
