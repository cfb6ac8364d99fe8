/*
 * Shows one large native ad inside a card and renews it on a timer. The network is chosen from the
 * first configured key, and a placeholder is swapped for the ad view once the ad loads. loadAd
 * reads the stored ad settings, finds the entry by name and hands it to loadNewAd. loadNewAd
 * routes to loadFAN or loadAdmob, each of which builds a fresh loader, copies the colours into it
 * and reports the outcome through the CallBack. For a renewing entry, a CountDownTimer calls
 * loadNewAd again at the end of each period and restarts itself. The colour fields,
 * placeholderText, isLoaded and the timer are state shared by these methods.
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
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNativeLarge;
import com.quadevex.mainadsmodule.data.database.UtilsAds;
import com.quadevex.mainadsmodule.data.model.AdsDataItem;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.fan.nativeads.FanLargeNativeAdLoader;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

abstract class NativeLargeParent extends CardView {
    /**
     * Holds the renew timer so that pause, play and a later loadAd can reach it; it stays null
     * until a renewing entry has been loaded.
     */
    private CountDownTimer countDownTimer;
    private CallBack callBack;
    /**
     * These defaults apply only when the view is built without XML attributes; with attributes,
     * init replaces all five, falling back to system colours for any attribute that is not set.
     */
    private int titleTextColor = Color.BLACK;
    private int bodyTextColor = Color.DKGRAY;
    private int placeholderTextColor = Color.DKGRAY;
    private int buttonBackgroundColor = Color.BLUE;
    private int buttonTextColor = Color.WHITE;

    /**
     * Inflated once in init and re-added as the only child before each request, so it shows until
     * an ad view replaces it.
     */
    View placeholderText;

    /**
     * Milliseconds: 5 * 60 * 1000 = 300000, five minutes. loadAd overwrites it before any timer is
     * built, and onTick keeps it at the time left.
     */
    private int remainingTime = 5 * 60 * 1000;

    private void init(Context context, @Nullable AttributeSet attrs) {

        if (attrs != null) {
            // Reads the NativeAd attributes set on this view in XML, with no default style
            // attribute or style resource.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.NativeAd,
                    0, 0
            );
            try {

                titleTextColor = typedArray.getColor(R.styleable.NativeAd_titleTextColor, ContextCompat.getColor(context, android.R.color.black));
                bodyTextColor = typedArray.getColor(R.styleable.NativeAd_bodyTextColor, ContextCompat.getColor(context, android.R.color.darker_gray));
                placeholderTextColor = typedArray.getColor(R.styleable.NativeAd_placeholderTextColor, ContextCompat.getColor(context, android.R.color.darker_gray));
                buttonBackgroundColor = typedArray.getColor(R.styleable.NativeAd_buttonBackgroundColor, ContextCompat.getColor(context, android.R.color.holo_blue_light));
                buttonTextColor = typedArray.getColor(R.styleable.NativeAd_buttonTextColor, ContextCompat.getColor(context, android.R.color.white));

            } finally {
                // Recycled in finally so the TypedArray is released even if a getColor call
                // throws.
                typedArray.recycle();
            }
        }
        // With a null root the layout is inflated unattached; it gains a parent only through
        // addView below.
        placeholderText = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_text, null, false);
        TextView textView = placeholderText.findViewById(R.id.placeholderText);
        textView.setTextColor(placeholderTextColor);
        removeAllViews();
        addView(placeholderText);
    }

    /**
     * Set true after a successful load and false after a failed one; an offline device or a
     * disabled entry leaves it unchanged.
     */
    private boolean isLoaded = false;

    public NativeLargeParent(@NonNull Context context) {
        super(context, null);
        init(context, null);
    }

    /**
     * Only the first key is used. If it matches neither the FAN nor the Admob check, nothing is
     * requested and the callback hears of the failure.
     */
    private void loadNewAd(AdsDataItem ad_info) {
        Log.d("native_parent", "loadNewAd");
        List<String> keys = ad_info.getKeys();

        // When offline, the renew timer is cancelled and nothing else happens; visibility,
        // isLoaded and the callback are left as they were.
        if (!AppInitializer.isConnected(this.getContext())) {
            pause();
            return;
        }
        if (!ad_info.isEnable()) {
            setVisibility(GONE);
            if (callBack != null) callBack.onAdFailedToLoad("ad data not found");
            return;
        } else setVisibility(VISIBLE);
        // An empty key list gives an empty id, which then goes through both id checks like any
        // other value.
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

    public NativeLargeParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NativeLargeParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void loadAdmob(String adsId) {
        // A new loader is built for each request and the colours are copied now, so setter calls
        // made later apply only to the next request.
        AdmobNativeLarge admobNativeLarge = new AdmobNativeLarge(getContext());
        admobNativeLarge.setTitleTextColor(titleTextColor);
        admobNativeLarge.setBodyTextColor(bodyTextColor);
        admobNativeLarge.setPlaceholderTextColor(placeholderTextColor);
        admobNativeLarge.setButtonBackgroundColor(buttonBackgroundColor);
        admobNativeLarge.setButtonTextColor(buttonTextColor);
        // Removing all views detaches placeholderText before it is added again; addView throws for
        // a view that already has a parent.
        removeAllViews();
        addView(placeholderText);
        admobNativeLarge.loadAd(adsId, new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the placeholder stays on screen and nothing cancels the timer, so the
                // next renewal tries again.
                isLoaded = false;
                if (getContext() == null) return;
                if (callBack != null) callBack.onAdFailedToLoad(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (getContext() == null) return;
                if (callBack != null) callBack.onAdLoaded(admobNativeLarge);
                removeAllViews();
                // The add is queued on the view's message queue, so the card stays empty from
                // removeAllViews until the queued add runs.
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(admobNativeLarge);
                    }
                });
                // This is reached only after the context check, so an early return leaves isLoaded
                // unchanged on this path.
                isLoaded = true;
            }
        }, true);
    }


    private void loadFAN(String adsId) {
        // A fresh loader per request, given four of the colours; the placeholder keeps the colour
        // that init set.
        FanLargeNativeAdLoader adLoader = new FanLargeNativeAdLoader();
        adLoader.setBodyTextColor(bodyTextColor);
        adLoader.setTitleTextColor(titleTextColor);
        adLoader.setButtonBackgroundColor(buttonBackgroundColor);
        adLoader.setButtonTextColor(buttonTextColor);
        removeAllViews();
        addView(placeholderText);
        adLoader.setListener(new AdsListener() {
            @Override
            public void onError(String placementId, String error) {
                isLoaded = false;
                if (getContext() == null) return;
                if (callBack != null) callBack.onAdFailedToLoad(error);
            }

            @Override
            public void onLoad(String placementId, View ad) {
                // Set before the context check, so it is true even when the method returns early.
                isLoaded = true;
                if (getContext() == null) return;
                removeAllViews();
                if (callBack != null) callBack.onAdLoaded(ad);
                removeAllViews();
                post(new Runnable() {
                    @Override
                    public void run() {
                        addView(ad);
                    }
                });
            }
        });
        // The request starts only after the listener is set, so both outcomes reach it.
        adLoader.loadAd(getContext(), adsId);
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
     * Reflects only the latest finished request; during a renewal it keeps the previous value
     * until the new result arrives.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Empty stored data, a global disable or an unknown name is reported through
     * onAdFailedToLoad.
     */
    public void loadAd(String name, LifecycleOwner lifecycleOwner) {
        AdsSharedPreferences sharedPreferences;
        sharedPreferences = new AdsSharedPreferences(getContext());
        String data = sharedPreferences.loadAdsData();
        // Only an empty, non-null string stops here; null goes on to AdsRepository.
        if (data != null && data.isEmpty()) {
            if (callBack != null) callBack.onAdFailedToLoad("ad data not found");
            return;
        }

        IAdsRepository repository = new AdsRepository(data);
        // The global switch is checked before the named entry, so a global disable applies even to
        // an enabled entry.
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
        // stored 30000 gives a first countdown of 30000 ms.
        int defaultDuration = repository.getDefaultDuration();
        remainingTime = defaultDuration;
        int duration = defaultDuration;
        if (sharedPreferences.load_durations() != 0) {
            remainingTime = sharedPreferences.load_durations();
        }
        // The first ad is requested at once; the timer covers only later renewals.
        loadNewAd(ad_info);
        if (!ad_info.getIs_renew()) return;

        // Reload the ad each time the renew timer runs out. A running one is cancelled first, so
        // a repeated loadAd leaves a single countdown.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 1000 ms, so with 30000 ms to go, remainingTime drops by about 1000 on each
        // tick.
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingTime = (int) millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Reloads the entry captured when loadAd ran, so settings stored since
                        // then are not re-read.
                        loadNewAd(ad_info);
                        remainingTime = duration;
                        // Keeps the field on this timer so that pause and play reach the countdown
                        // restarted below.
                        countDownTimer = this;
                        // Runs the next renewal period over the span the timer was built with.
                        this.start();
                    }
                }
                .start();
    }

    public void pause() {
        // Cancelling stops both ticks and onFinish; the timer object is kept for play.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public void play() {
        if (countDownTimer != null) countDownTimer.start();
    }

    /**
     * Stored only; the ad already shown keeps its colours until the next request copies this
     * value.
     */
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
     * May be null; every use checks for null, so events are then dropped.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
