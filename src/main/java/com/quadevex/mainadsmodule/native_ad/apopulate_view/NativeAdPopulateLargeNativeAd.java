/*
 * Builds the on-screen view for a large native ad from either an AdMob native ad or a Facebook
 * Audience Network native ad. getAdView checks which UnifiedNativeAd subtype it was given and
 * hands the unwrapped ad to the matching populate method. Each populate method inflates its own
 * binding and fills the title, body, icon and call-to-action. It then styles the button from
 * AdsSharedPreferences and wraps the result in a new FrameLayout. Both paths read the animation
 * flag and the saved button color on every call, so a change to those preferences shows in the
 * next view built.
 */
package com.quadevex.mainadsmodule.native_ad.apopulate_view;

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
import com.quadevex.mainadsmodule.databinding.LargeAdmobNativeLayoutBinding;
import com.quadevex.mainadsmodule.databinding.LargeFanNativeLayoutBinding;
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeAd;
import com.quadevex.mainadsmodule.utills.AnimationUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPopulateLargeNativeAd {

    /**
     * Fills the AdMob layout and registers each filled child with the NativeAdView so the SDK can
     * track taps on it; the headline, body and button are always registered, while the icon is
     * registered only when it has a URI.
     */
    private final View populateNativeAdView(Context context, NativeAd nativeAd) {
        LargeAdmobNativeLayoutBinding binding = LargeAdmobNativeLayoutBinding.inflate(LayoutInflater.from(context));
        NativeAdView adView = binding.adView;
        binding.adtitle.setText(nativeAd.getHeadline());
        binding.adtitle.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle));
        adView.setHeadlineView(binding.adtitle);

        binding.bodyText.setText(nativeAd.getBody());
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle));

        adView.setBodyView(binding.bodyText);
        // With no icon, or an icon without a URI, the icon view is hidden and never handed to
        // setIconView.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Uri uri = icon.getUri();
            try {
                if (uri != null) {
                    // If Glide throws here, the catch below skips setIconView and leaves the icon
                    // view as it was inflated.
                    Glide.with(context).load(uri).into(binding.nativeIconView);

                    adView.setIconView(binding.nativeIconView);
                } else {
                    View iconView = binding.nativeIconView;
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            View iconView = binding.nativeIconView;
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        }

        binding.button.setText(nativeAd.getCallToAction());
        binding.button.setTextColor(ContextCompat.getColor(context, R.color.adButtonTextColor));
        adView.setCallToActionView(binding.button);

        // The styling runs inside try: a null saved color makes checkNotNull throw and a value
        // Color.parseColor cannot read throws too, and in both cases the button keeps its layout
        // tint, though the animation may already have been applied.
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(context);
        try {
            if (adsSharedPreferences.isAnimatable()) {
                AnimationUtils.applyTextScaleAnimation(binding.button, 500);
            }
            String colorPrefs = adsSharedPreferences.loadColorData();
            Intrinsics.checkNotNull(colorPrefs);
            if (colorPrefs.length() == 0) {
                binding.button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ad_button)));
            } else {
                // A leading # is added to the saved value, so a stored FF8800 is parsed as
                // #FF8800.
                binding.button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + colorPrefs)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adView.setMediaView(binding.nativeAdMediaView);

        // The ad is handed to the view last, after the headline, body, icon, button and media
        // views are assigned.
        adView.setNativeAd(nativeAd);

        // The binding root goes into a fresh FrameLayout, which getAdView wraps once more.
        ViewGroup viewGroup = new FrameLayout(context);
        viewGroup.addView(binding.getRoot());

        return viewGroup;
    }

    /**
     * Fills the Facebook layout; taps are enabled by the single registerViewForInteraction call at
     * the end instead of per-asset setters.
     */
    private final View populateFANNativeAdView(final Context context, com.facebook.ads.NativeAd fanNativeAd) {

        LargeFanNativeLayoutBinding binding = LargeFanNativeLayoutBinding.inflate(LayoutInflater.from(context));

        final NativeAdLayout natievAdLayout = binding.natievAdLayout;

        ViewGroup nativeAdChoiceView = binding.nativeAdChoiceView;
        AdOptionsView adOptionsView = new AdOptionsView(context, fanNativeAd, natievAdLayout);

        // Clearing first leaves exactly one AdOptionsView in the container, even if the layout
        // already held children.
        nativeAdChoiceView.removeAllViews();
        nativeAdChoiceView.addView(adOptionsView, 0);
        binding.nativeAdChoiceView.setVisibility(View.VISIBLE);

        final MediaView nativeIconView = binding.nativeIconView;
        final TextView adtitle = binding.adtitle;
        final MediaView nativeAdMediaView = binding.nativeAdMediaView;
        final TextView bodyText = binding.bodyText;
        final MaterialButton callToActionButton = binding.button;

        callToActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText)));

        adtitle.setText(fanNativeAd.getAdvertiserName());

        bodyText.setText(fanNativeAd.getAdBodyText());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        callToActionButton.setVisibility(fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToActionButton.setText(fanNativeAd.getAdCallToAction());

        AdsSharedPreferences adsSharedPrefereces = new AdsSharedPreferences(context);
        if (adsSharedPrefereces.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(callToActionButton, 500);
        }
        // Unlike the AdMob path, a null saved color falls back to the ButtonText color here, and a
        // value Color.parseColor rejects throws out of this method because nothing catches it.
        String pref_color = adsSharedPrefereces.loadColorData();
        if (pref_color == null || pref_color.length() == 0) {
            callToActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText)));
        } else {
            callToActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + pref_color)));
        }

        // The title, icon, media view and button are the views that respond to taps; the media and
        // icon views are also passed on their own so the SDK draws the ad's media and icon into
        // them.
        List<View> clickableViews = CollectionsKt.listOf(new View[]{adtitle, nativeIconView, nativeAdMediaView, callToActionButton});
        fanNativeAd.registerViewForInteraction(binding.getRoot(), nativeAdMediaView, nativeIconView, clickableViews);

        ViewGroup viewGroup = new FrameLayout(context);
        viewGroup.addView(binding.getRoot());

        return viewGroup;
    }

    /**
     * When nativeAd is null or neither subtype, both instanceof checks fail and an empty
     * FrameLayout is returned, so the result is never null.
     */
    public final View getAdView(Context context, UnifiedNativeAd nativeAd) {
        ViewGroup parent = new FrameLayout(context);
        View view = null;
        if (nativeAd instanceof UnifiedNativeAd.AdMobAd) {
            view = populateNativeAdView(context, ((UnifiedNativeAd.AdMobAd) nativeAd).getAdmobAd());
        } else if (nativeAd instanceof UnifiedNativeAd.FacebookAd) {
            view = populateFANNativeAdView(context, ((UnifiedNativeAd.FacebookAd) nativeAd).getFanAd());
        }

        if (view != null) {
            // A view can have only one parent and addView throws if it already has one, so the
            // view is detached from any current parent first.
            ViewParent viewParent = view.getParent();
            ViewGroup oldParent = (viewParent instanceof ViewGroup) ? (ViewGroup) viewParent : null;
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            parent.addView(view);
        }
        return parent;
    }
}
