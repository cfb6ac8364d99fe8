/*
 * Builds a full-screen native ad view for either an AdMob ad or a Facebook Audience Network ad.
 * getAdView checks which subtype of UnifiedNativeAd it was given and calls the matching populate
 * method. Each populate method inflates its own binding, fills the text, icon and call-to-action
 * views, and applies the button animation and tint read from AdsSharedPreferences. It then hands
 * the views to that SDK's ad container and returns the inflated root inside a new FrameLayout.
 * getAdView wraps that result in one more FrameLayout.
 */
package com.quadevex.mainadsmodule.native_ad.fullscreenad;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.databinding.AdmobFullViewAdBinding;
import com.quadevex.mainadsmodule.databinding.FanFullViewAdBinding;
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeAd;
import com.quadevex.mainadsmodule.utills.AnimationUtils;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPopulateFullView {
    /**
     * The result is always a FrameLayout. When the ad is neither subtype, including when it is
     * null (instanceof is false for null), the layout comes back empty.
     */
    public final View getAdView(Context context, UnifiedNativeAd unifiedNativeAd) {
        ViewGroup frameLayout = new FrameLayout(context);
        View view = null;
        if (unifiedNativeAd instanceof UnifiedNativeAd.AdMobAd) {
            view = populateNativeAdView(context, ((UnifiedNativeAd.AdMobAd) unifiedNativeAd).getAdmobAd());
        } else if (unifiedNativeAd instanceof UnifiedNativeAd.FacebookAd) {
            view = populateFANNativeAdView(context, ((UnifiedNativeAd.FacebookAd) unifiedNativeAd).getFanAd());
        }

        // A view may have only one parent, and addView throws IllegalStateException if the view
        // already has one, so any current parent is detached first.
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup oldParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            frameLayout.addView(view);
        }

        return frameLayout;
    }

    /**
     * Each asset view is registered with the NativeAdView so the SDK can track clicks on it.
     * setNativeAd runs last, after every asset view has been assigned, so the ad is bound to the
     * finished layout.
     */
    private final View populateNativeAdView(Context context, NativeAd nativeAd) {
        AdmobFullViewAdBinding binding = AdmobFullViewAdBinding.inflate(LayoutInflater.from(context));
        NativeAdView adView = binding.nativeAdLayout;

        adView.setHeadlineView(binding.headlineText);
        binding.headlineText.setText(nativeAd.getHeadline());
        binding.headlineText.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle));

        binding.bodyText.setText(nativeAd.getBody());
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle));
        adView.setBodyView(binding.bodyText);
        // The icon is shown only when the ad has an image and that image has a URI. Otherwise the
        // icon view is hidden and never registered with the ad view.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Uri uri = icon.getUri();
            try {
                if (uri != null) {
                    // Glide loads the image asynchronously into the icon view. Any exception
                    // thrown while starting the load is printed, and the icon view is left as
                    // inflated and unregistered.
                    com.bumptech.glide.Glide.with(context)
                        .load(uri)
                        .into(binding.iconView);

                    adView.setIconView(binding.iconView);
                } else {
                    View iconView = binding.iconView;
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            View iconView = binding.iconView;
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        }

        binding.btnCTA.setText(nativeAd.getCallToAction());
        binding.btnCTA.setTextColor(ContextCompat.getColor(context, R.color.adButtonTextColor));
        adView.setCallToActionView(binding.btnCTA);
        // The animation and the tint share one try block. If the animation throws, the tint step
        // is skipped and the button keeps the tint from its layout.
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        try {
            // The call-to-action text pulses with a 500 ms scale animation only when the stored
            // preference enables animation.
            if (adsSharedPreferences.isAnimatable()) {
                AnimationUtils.applyTextScaleAnimation(binding.btnCTA, 500L);
            }
            // The stored color has no leading '#'. For example, "FF5722" is parsed as "#FF5722".
            // An empty value falls back to R.color.ad_button. A null value fails checkNotNull, and
            // an unparsable one makes parseColor throw; both are caught, so no tint is applied.
            String buttonColor = adsSharedPreferences.loadColorData();
            Intrinsics.checkNotNull(buttonColor);
            if (buttonColor.length() == 0) {
                binding.btnCTA.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ad_button)));
            } else {
                binding.btnCTA.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + buttonColor)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adView.setMediaView(binding.mediaView);
        adView.setNativeAd(nativeAd);

        // Wrap the view in a FrameLayout
        ViewGroup wrapper = new FrameLayout(context);
        // The binding was inflated without a parent, so its root can be added here directly.
        wrapper.addView(binding.getRoot());

        return wrapper;
    }

    /**
     * This method fills a Facebook Audience Network layout. Unlike the AdMob path, nothing here is
     * wrapped in try/catch, so a stored color that Color.parseColor cannot read throws
     * IllegalArgumentException out of this method.
     */
    private final View populateFANNativeAdView(Context context, com.facebook.ads.NativeAd nativeAd) {
        FanFullViewAdBinding binding = FanFullViewAdBinding.inflate(LayoutInflater.from(context));
        NativeAdLayout adView = binding.nativeAdLayout;
        ViewGroup nativeAdChoicesContainer = binding.nativeAdChoiceView;
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);
        // The choices container is cleared before the options view is inserted at index 0, so it
        // holds exactly one AdOptionsView.
        nativeAdChoicesContainer.removeAllViews();
        nativeAdChoicesContainer.addView(adOptionsView, 0);
        binding.nativeAdChoiceView.setVisibility(View.VISIBLE);
        MediaView nativeIconView = binding.iconView;
        TextView nativeAdTitle = binding.headlineText;
        MediaView nativeAdMedia = binding.mediaView;
        TextView nativeAdBody = binding.bodyText;
        TextView nativeAdCallToAction = binding.btnCTA;
        nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText)));

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(nativeAdCallToAction, 500L);
        }
        String buttonColor = adsSharedPreferences.loadColorData();
        // A null or empty stored color falls back to R.color.ButtonText. Otherwise a '#' is
        // prefixed, so "00AA00" becomes "#00AA00".
        String colorCode = (buttonColor != null && buttonColor.length() != 0)
                ? "#" + buttonColor : null;

        nativeAdCallToAction.setBackgroundTintList(
                ColorStateList.valueOf(
                        colorCode != null ? Color.parseColor(colorCode) :
                                ContextCompat.getColor(context, R.color.ButtonText)
                )
        );
        // Only the title, icon, media and button are clickable; the body text is not in this list.
        List<View> clickableViews = CollectionsKt.listOf(new View[]{nativeAdTitle, nativeIconView, nativeAdMedia, nativeAdCallToAction});
        // The root is passed as the container, and the media and icon views are named separately
        // so the SDK can render its own content into them.
        nativeAd.registerViewForInteraction(binding.getRoot(), nativeAdMedia, nativeIconView, clickableViews);

        // Wrap the view in a FrameLayout
        ViewGroup wrapper = new FrameLayout(context);
        wrapper.addView(binding.getRoot());

        return wrapper;
    }
}
