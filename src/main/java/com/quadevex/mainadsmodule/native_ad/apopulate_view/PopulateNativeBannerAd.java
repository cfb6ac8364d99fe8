/*
 * Builds the on-screen view for a native banner ad from either an AdMob native ad or a Facebook
 * Audience Network NativeBannerAd. getAdView picks the path from the UnifiedNativeBannerAd
 * subtype. The chosen method inflates its banner binding and fills the title, body, icon and
 * button. It then styles the button from AdsSharedPreferences and wraps the root in a new
 * FrameLayout. Neither path sets a media view, so only the icon carries an image.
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
import com.quadevex.mainadsmodule.databinding.LargeAdmobNativeBannerLayoutBinding;
import com.quadevex.mainadsmodule.databinding.LargeFanNativeBannerLayoutBinding;
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeBannerAd;
import com.quadevex.mainadsmodule.utills.AnimationUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PopulateNativeBannerAd {

    /**
     * Fills the AdMob banner layout and registers the headline, body, icon and button with the
     * NativeAdView; no media view is assigned here, unlike the large layout.
     */
    private final View populateNativeAdView(Context context, NativeAd nativeAd) {

        LargeAdmobNativeBannerLayoutBinding binding = LargeAdmobNativeBannerLayoutBinding.inflate(LayoutInflater.from(context));

        NativeAdView adView = binding.adView;
        binding.adtitle.setText(nativeAd.getHeadline());
        binding.adtitle.setTextColor(ContextCompat.getColor(context , R.color.colorAdTitle));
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
                    // If Glide throws, the catch below skips setIconView and leaves the icon view
                    // as it was inflated.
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
        // tint, though the animation may already have run.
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

        // The ad is handed to the view after all asset views are assigned.
        adView.setNativeAd(nativeAd);

        // The binding root goes into a fresh FrameLayout, which getAdView wraps once more.
        ViewGroup viewGroup = new FrameLayout(context);
        viewGroup.addView(binding.getRoot());

        return viewGroup;
    }

    /**
     * Fills the Facebook banner layout; taps are enabled by the single registerViewForInteraction
     * call at the end instead of per-asset setters.
     */
    private final View populateFANNativeAdView(final Context context, NativeBannerAd fanNativeAd) {
        LargeFanNativeBannerLayoutBinding binding = LargeFanNativeBannerLayoutBinding.inflate(LayoutInflater.from(context));

        final NativeAdLayout nativeAdLayout = binding.nativeAdLayout;

        ViewGroup nativeAdChoiceView = binding.nativeAdChoiceView;
        AdOptionsView adOptionsView = new AdOptionsView(context, fanNativeAd, nativeAdLayout);

        // Clearing first leaves exactly one AdOptionsView in the container, even if the layout
        // already held children.
        nativeAdChoiceView.removeAllViews();
        nativeAdChoiceView.addView(adOptionsView, 0);
        binding.nativeAdChoiceView.setVisibility(View.VISIBLE);

        final MediaView nativeAdIcon = binding.nativeIconView;
        final TextView nativeAdTitle = binding.adtitle;
        final TextView nativeAdBody = binding.bodyText;
        final MaterialButton nativeAdCallToAction = binding.button;

        nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText)));

        nativeAdTitle.setText(fanNativeAd.getAdvertiserName());

        nativeAdBody.setText(fanNativeAd.getAdBodyText());


        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fanNativeAd.getAdCallToAction());

        AdsSharedPreferences adsSharedPrefereces = new AdsSharedPreferences(context);
        if (adsSharedPrefereces.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(nativeAdCallToAction, 500);
        }
        // Unlike the AdMob path, a null saved color falls back to the ButtonText color here, and a
        // value Color.parseColor rejects throws out of this method because nothing catches it.
        String pref_color = adsSharedPrefereces.loadColorData();
        if (pref_color == null || pref_color.length() == 0) {
            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText)));
        } else {
            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + pref_color)));
        }
        // The title, icon and button are the views that respond to taps; with no media view in a
        // banner, only the icon view is passed as the image target.
        List<View> clickableViews = CollectionsKt.listOf(new View[]{nativeAdTitle, nativeAdIcon, nativeAdCallToAction});
        fanNativeAd.registerViewForInteraction(binding.getRoot(), nativeAdIcon, clickableViews);

        ViewGroup viewGroup = new FrameLayout(context);
        viewGroup.addView(binding.getRoot());

        return viewGroup;
    }

    /**
     * When nativeAd is null or neither subtype, both instanceof checks fail and an empty
     * FrameLayout is returned, so the result is never null.
     */
    public final View getAdView(Context context, UnifiedNativeBannerAd nativeAd) {
        ViewGroup parent = new FrameLayout(context);
        View view = null;
        if ((nativeAd instanceof UnifiedNativeBannerAd.AdMobAd)) {
            view = this.populateNativeAdView(context, ((UnifiedNativeBannerAd.AdMobAd) nativeAd).getAdmobAd());
        } else if ((nativeAd instanceof UnifiedNativeBannerAd.FacebookAd)) {
            view = this.populateFANNativeAdView(context, ((UnifiedNativeBannerAd.FacebookAd) nativeAd).getFanAd());
        }

        if (view != null) {
            // A view can have only one parent and addView throws if it already has one, so the
            // view is detached from any current parent first.
            ViewParent viewParent = view.getParent();
            ViewGroup oldParent = (viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null);
            if (oldParent != null) {
                oldParent.removeView(view);
            }

            parent.addView(view);
        }

        return parent;
    }
}
