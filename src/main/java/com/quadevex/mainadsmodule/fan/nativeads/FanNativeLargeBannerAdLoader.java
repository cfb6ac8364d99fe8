/*
 * Runs one native banner from request to view. loadAd builds a NativeBannerAd, and its listener
 * either reports the error or calls renderAd, which subclasses override to inflate a different
 * layout before all of them reach show. show fills the views, styles the call-to-action button
 * from AdsSharedPreferences, registers the clickable views and passes the root to the listener.
 * The listener field is read only when a callback fires, so setListener must be called before the
 * load finishes for anything to be reported. With no listener, errors and loaded views are
 * dropped.
 */
package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.databinding.LargeFanNativeBannerLayoutBinding;
import com.quadevex.mainadsmodule.fan.BaseAds;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.utills.AnimationUtils;

import java.util.Arrays;

/**
 * Loads an Audience Network native banner and shows it in large_fan_native_banner_layout. The
 * filled view, or the error message, goes to the AdsListener.
 */
public class FanNativeLargeBannerAdLoader implements BaseAds {
    /**
     * Stays null until setListener is called, and every use checks for null first.
     */
    private AdsListener listener;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(Context context, String placementID) {
        // A new ad object is made per call, so each loadAd is independent; the placement ID given
        // here is also the one named in an error report.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementID);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (listener != null)
                    listener.onError(placementID, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Dispatches through the override, so a subclass picks the layout; abFlag is
                // passed as null, and the banner renderers shown here do not read it.
                renderAd(context, nativeBannerAd, null);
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

    /**
     * This loader only loads banners.
     */
    @Override
    public void renderAd(Context context, NativeAd nativeAd, String abFlag) {
    }

    @Override
    public void renderAd(Context context, NativeBannerAd ad, String abFlag) {
        LargeFanNativeBannerLayoutBinding binding = LargeFanNativeBannerLayoutBinding.inflate(LayoutInflater.from(context));
        show(context, ad, binding.nativeAdLayout, binding.nativeAdChoiceView, binding.adtitle,
                binding.bodyText, binding.button, binding.nativeIconView, binding.getRoot());
    }

    /**
     * Fills the views with the banner, gives the button the AdMob banner's look (the saved colour,
     * hex without '#', or the default), registers the views and hands the root on.
     */
    void show(Context context, NativeBannerAd ad, NativeAdLayout layout, ViewGroup adChoices, TextView title,
              TextView body, TextView button, MediaView icon, View root) {
        // Empties the AdChoices container before adding the options view, so it holds only this
        // ad's options view.
        adChoices.removeAllViews();
        adChoices.addView(new AdOptionsView(context, ad, layout), 0);

        title.setText(ad.getAdvertiserName());
        body.setText(ad.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        button.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(ad.getAdCallToAction());

        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(button, 500);
        }
        // An empty saved colour selects the ButtonText resource; otherwise the stored hex gets its
        // '#' back, e.g. "FF5722" becomes "#FF5722" before parsing.
        String color = adsSharedPreferences.loadColorData();
        button.setBackgroundTintList(ColorStateList.valueOf(color.isEmpty()
                ? ContextCompat.getColor(context, R.color.ButtonText) : Color.parseColor("#" + color)));

        // root is the interaction container and icon the ad's icon view; only the title, icon and
        // button react to clicks, while the body text does not.
        ad.registerViewForInteraction(root, icon, Arrays.asList(title, icon, button));

        // The placement ID is read from the ad rather than from loadAd's argument, so show reports
        // the same way whichever renderAd called it.
        if (listener != null)
            listener.onLoad(ad.getPlacementId(), root);
    }
}
