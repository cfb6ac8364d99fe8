/*
 * Inherits the whole load path of FanNativeLargeBannerAdLoader and changes only the layout: when a
 * banner arrives, onAdLoaded calls this renderAd, which inflates fan_native_banner_ad and hands
 * that layout's views to the shared show.
 */
package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.ads.NativeBannerAd;
import com.quadevex.mainadsmodule.databinding.FanNativeBannerAdBinding;

/**
 * FanNativeLargeBannerAdLoader in the regular banner layout, fan_native_banner_ad.
 */
public class FanNativeBannerAdLoader extends FanNativeLargeBannerAdLoader {
    @Override
    public void renderAd(Context context, NativeBannerAd ad, String abFlag) {
        FanNativeBannerAdBinding binding = FanNativeBannerAdBinding.inflate(LayoutInflater.from(context));
        show(context, ad, binding.nativeAdLayout, binding.nativeAdChoiceView, binding.adtitle,
                binding.bodyText, binding.button, binding.nativeIconView, binding.getRoot());
    }
}
