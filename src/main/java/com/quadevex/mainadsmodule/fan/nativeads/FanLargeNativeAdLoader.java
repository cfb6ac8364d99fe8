/*
 * Overrides only the native render step: it inflates the large binding and passes its views to the
 * inherited show. Colours, tint, animation, view registration and the listener call therefore work
 * exactly as in FanNativeAdLoader.
 */
package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.ads.NativeAd;
import com.quadevex.mainadsmodule.databinding.LargeFanNativeLayoutBinding;

/**
 * FanNativeAdLoader in the large layout, large_fan_native_layout.
 */
public class FanLargeNativeAdLoader extends FanNativeAdLoader {
    @Override
    public void renderAd(Context context, NativeAd nativeAd, String abFlag) {
        LargeFanNativeLayoutBinding binding = LargeFanNativeLayoutBinding.inflate(LayoutInflater.from(context));
        show(context, nativeAd, binding.natievAdLayout, binding.nativeAdChoiceView, binding.adtitle,
                binding.bodyText, binding.button, binding.nativeAdMediaView, binding.nativeIconView);
    }
}
