/*
 * Only the inflate step differs from AdmobNative. The large binding's views go to the inherited
 * show, so colours, the stored button tint, the animation and the view replacement all behave as
 * in the base class.
 */
package com.quadevex.mainadsmodule.admob.nativeAd;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quadevex.mainadsmodule.databinding.LargeAdmobNativeLayoutBinding;

/**
 * AdmobNative in the large layout, large_admob_native_layout.
 */
public class AdmobNativeLarge extends AdmobNative {
    public AdmobNativeLarge(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void displayNativeAd(NativeAd nativeAd) {
        LargeAdmobNativeLayoutBinding binding = LargeAdmobNativeLayoutBinding.inflate(LayoutInflater.from(getContext()));
        show(binding.adView, binding.adtitle, binding.bodyText, binding.button, binding.nativeIconView,
                binding.nativeAdMediaView, nativeAd);
    }
}
