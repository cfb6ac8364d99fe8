/*
 * loadAd creates an SDK NativeAd for the placement and, once it loads, calls renderAd. renderAd
 * inflates a layout and hands its views to show, which fills them, registers them for interaction
 * and passes the finished layout to the AdsListener with its placement id. Errors skip rendering
 * and go straight to the listener with the message. Colour fields are read at render time, so
 * setters must run before the load completes; a colour never set stays 0, which as an ARGB int is
 * fully transparent.
 */
package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.databinding.FanNativeAdHolderBinding;
import com.quadevex.mainadsmodule.fan.BaseAds;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.utills.AnimationUtils;

import java.util.Arrays;

/**
 * Loads an Audience Network native ad and shows it in fan_native_ad_holder with the colours set
 * on it. The filled view, or the error message, goes to the AdsListener.
 */
public class FanNativeAdLoader implements BaseAds {
    /**
     * Read when each event fires. If none is set, both the loaded view and error messages are
     * dropped.
     */
    private AdsListener listener;
    private int titleTextColor;
    private int bodyTextColor;
    private int buttonBackgroundColor;
    private int buttonTextColor;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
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

    @Override
    public void loadAd(Context context, String placementID) {
        NativeAd nativeAd = new NativeAd(context, placementID);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (listener != null)
                    listener.onError(placementID, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This is a virtual call, so a subclass's renderAd, such as the large loader's,
                // decides which layout is used.
                renderAd(context, nativeAd, null);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        }).build());
    }

    @Override
    public void renderAd(Context context, NativeAd nativeAd, String abFlag) {
        FanNativeAdHolderBinding binding = FanNativeAdHolderBinding.inflate(LayoutInflater.from(context));
        show(context, nativeAd, binding.nativeAdLayout, binding.nativeAdChoiceView, binding.adtitle,
                binding.bodyText, binding.button, binding.nativeAdMediaView, binding.nativeIconView);
    }

    /**
     * This loader only loads native ads.
     */
    @Override
    public void renderAd(Context context, NativeBannerAd ad, String abFlag) {
    }

    /**
     * Fills the views with the ad and the colours, tints the button with the saved colour (hex
     * without '#') or buttonBackgroundColor, registers the views and hands the layout on.
     */
    void show(Context context, NativeAd ad, NativeAdLayout layout, ViewGroup adChoices, TextView title,
              TextView body, TextView button, MediaView media, MediaView icon) {
        // Cleared first so a reused container never holds two AdChoices views. The new one is
        // inserted at index 0.
        adChoices.removeAllViews();
        adChoices.addView(new AdOptionsView(context, ad, layout), 0);

        title.setText(ad.getAdvertiserName());
        title.setTextColor(titleTextColor);
        body.setText(ad.getAdBodyText());
        body.setTextColor(bodyTextColor);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        button.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(ad.getAdCallToAction());
        button.setTextColor(buttonTextColor);

        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(button, 500);
        }
        String color = adsSharedPreferences.loadColorData();
        // For example, a stored "1E88E5" is parsed as "#1E88E5". An empty value keeps
        // buttonBackgroundColor.
        button.setBackgroundTintList(ColorStateList.valueOf(color.isEmpty()
                ? buttonBackgroundColor : Color.parseColor("#" + color)));

        // Only title, icon, media and button are registered as clickable. The body text is not in
        // the list.
        ad.registerViewForInteraction(layout, media, icon, Arrays.asList(title, icon, media, button));

        // Called last, after registration, so the receiver gets a layout that is ready to be added
        // to the screen.
        if (listener != null)
            listener.onLoad(ad.getPlacementId(), layout);
    }
}
