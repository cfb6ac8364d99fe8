/*
 * The colour fields start with fixed defaults and are read only when an ad arrives, so their
 * setters must run before the load finishes to take effect. loadAd may first add a placeholder
 * text view, then builds an AdLoader whose native-ad callback calls displayNativeAd. Subclasses
 * override that method to inflate another layout and pass its views to show, which binds the ad
 * and replaces everything in this frame, the placeholder included. Load success and failure go to
 * the caller's AdListener.
 */
package com.quadevex.mainadsmodule.admob.nativeAd;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.databinding.AdmobNativeAdLayoutBinding;
import com.quadevex.mainadsmodule.utills.AnimationUtils;

/**
 * A FrameLayout that loads one AdMob native ad and shows it in admob_native_ad_layout, with the
 * colours set on it before the load.
 */
public class AdmobNative extends FrameLayout {
    /**
     * These defaults apply to every coloured part. The button background value is used only when
     * no colour is stored in preferences.
     */
    protected int titleTextColor = Color.BLACK;
    protected int bodyTextColor = Color.DKGRAY;
    protected int placeholderTextColor = Color.DKGRAY;
    protected int buttonBackgroundColor = Color.BLUE;
    protected int buttonTextColor = Color.WHITE;

    public AdmobNative(@NonNull Context context) {
        super(context);
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setBodyTextColor(int bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    public void setPlaceholderTextColor(int placeholderTextColor) {
        this.placeholderTextColor = placeholderTextColor;
    }

    public void setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void loadAd(String adUnitId, AdListener adListener, boolean showShimmer) {
        // The placeholder stays in this frame until show calls removeAllViews.
        if (showShimmer) {
            View view = View.inflate(getContext(), R.layout.placeholder_text, null);
            ((TextView) view.findViewById(R.id.placeholderText)).setTextColor(placeholderTextColor);
            addView(view);
        }
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), adUnitId);
        // Runs once an ad arrives. If no context is returned, the ad is destroyed instead of
        // shown.
        builder.forNativeAd(nativeAd -> {
            if (getContext() == null) {
                nativeAd.destroy();
                return;
            }
            displayNativeAd(nativeAd);
        });
        builder.withAdListener(adListener);
        // Puts the AdChoices badge in the top-right corner of the ad view.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());
        // Builds a plain AdRequest with no extras. Each call starts a separate load, and each ad
        // that arrives replaces the view shown before it.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    protected void displayNativeAd(NativeAd nativeAd) {
        AdmobNativeAdLayoutBinding binding = AdmobNativeAdLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // The base layout. AdmobNativeLarge overrides only this inflate step and reuses show.
        show(binding.adView, binding.adtitle, binding.bodyText, binding.button, binding.nativeIconView,
                binding.nativeAdMediaView, nativeAd);
    }

    /**
     * Fills and registers the asset views, tints the button with the stored colour (or
     * buttonBackgroundColor when none is stored) and replaces this view's children with the ad.
     */
    protected void show(NativeAdView adView, TextView title, TextView body, TextView button,
                        ImageView icon, MediaView media, NativeAd nativeAd) {
        title.setText(nativeAd.getHeadline());
        title.setTextColor(titleTextColor);
        adView.setHeadlineView(title);
        body.setText(nativeAd.getBody());
        body.setTextColor(bodyTextColor);
        adView.setBodyView(body);
        // An icon is optional in a native ad. Without one, the icon view is left empty and is not
        // registered with the ad view.
        if (nativeAd.getIcon() != null) {
            Glide.with(this).load(nativeAd.getIcon().getUri()).into(icon);
            adView.setIconView(icon);
        }
        button.setText(nativeAd.getCallToAction());
        button.setTextColor(buttonTextColor);
        adView.setCallToActionView(button);
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
        // Preferences are read again for each ad, so a newly saved configuration applies to the
        // next ad shown.
        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(button, 500);
        }
        String color = adsSharedPreferences.loadColorData();
        // The stored value has no '#', so one is added: "00AA00" becomes "#00AA00" for parseColor,
        // which accepts six or eight hex digits. An empty value keeps buttonBackgroundColor.
        button.setBackgroundTintList(ColorStateList.valueOf(color.isEmpty()
                ? buttonBackgroundColor : Color.parseColor("#" + color)));
        adView.setMediaView(media);
        // Called once every asset view has been assigned, so the ad view sees them all when it
        // takes the ad.
        adView.setNativeAd(nativeAd);
        // Clears the placeholder, or an earlier ad, before the new view goes in.
        removeAllViews();
        addView(adView);
    }
}
