/*
 * Changes only the layout of FanNativeAdLoader: its renderAd inflates fan_regular_native and
 * passes that layout's views, including a media view and an icon view, to the inherited show,
 * which does the filling.
 */
package com.quadevex.mainadsmodule.fan.nativeads;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.ads.NativeAd;
import com.quadevex.mainadsmodule.databinding.FanRegularNativeBinding;

/**
 * FanNativeAdLoader in the regular layout, fan_regular_native.
 */
public class FanRegularNativeAdLoader extends FanNativeAdLoader {
    @Override
    public void renderAd(Context context, NativeAd nativeAd, String abFlag) {
        FanRegularNativeBinding binding = FanRegularNativeBinding.inflate(LayoutInflater.from(context));
        show(context, nativeAd, binding.natievAdLayout, binding.nativeAdChoiceView, binding.adtitle,
                binding.bodyText, binding.button, binding.nativeAdMediaView, binding.nativeIconView);
    }
}
