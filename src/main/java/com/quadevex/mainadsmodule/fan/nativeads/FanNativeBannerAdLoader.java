package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.databinding.FanNativeBannerAdBinding;
import com.quadevex.mainadsmodule.fan.BaseAds;
import com.quadevex.mainadsmodule.fan.listener.AdsListener;
import com.quadevex.mainadsmodule.utills.AnimationUtils;

import java.util.Arrays;

/**
 * Loads an Audience Network native banner and shows it in fan_native_banner_ad. The filled view,
 * or the error message, goes to the AdsListener.
 */
public class FanNativeBannerAdLoader implements BaseAds {
    private AdsListener listener;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(Context context, String placementID) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementID);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (listener != null)
                    listener.onError(placementID, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
    public void renderAd(Context context, NativeAd nativeAdBase, String abFlag) {
    }

    @Override
    public void renderAd(Context context, NativeBannerAd ad, String abFlag) {
        FanNativeBannerAdBinding binding = FanNativeBannerAdBinding.inflate(LayoutInflater.from(context));

        binding.nativeAdChoiceView.removeAllViews();
        binding.nativeAdChoiceView.addView(new AdOptionsView(context, ad, binding.nativeAdLayout), 0);

        binding.adtitle.setText(ad.getAdvertiserName());
        binding.bodyText.setText(ad.getAdBodyText());
        binding.button.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        binding.button.setText(ad.getAdCallToAction());

        // Saved colour (hex without '#') or the default.
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(binding.button, 500);
        }
        String color = adsSharedPreferences.loadColorData();
        binding.button.setBackgroundTintList(ColorStateList.valueOf(color.isEmpty()
                ? ContextCompat.getColor(context, R.color.ButtonText) : Color.parseColor("#" + color)));

        ad.registerViewForInteraction(binding.getRoot(), binding.nativeIconView,
                Arrays.asList(binding.adtitle, binding.nativeIconView, binding.button));

        if (listener != null)
            listener.onLoad(ad.getPlacementId(), binding.getRoot());
    }
}
