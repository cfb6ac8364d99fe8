/*
 * Shows an AdMob native ad as a large banner inside a CardView. loadBannerAd makes the card
 * visible, optionally swaps its content for a placeholder with a 250 dp minimum height, and
 * requests an ad. On success the optional GetNativeAdListener receives the ad, isLoaded is set,
 * and displayDownloadNativeAd binds the ad into a freshly inflated layout that replaces the card's
 * content. Text colours come from the layout, while the button tint and animation follow
 * AdsSharedPreferences, with the ad_button colour as fallback.
 */
package com.quadevex.mainadsmodule.admob.nativeBanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.utills.AnimationUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public class AdmobLargeNativeBanner extends CardView {

    private GetNativeAdListener nativeAdListener;

    public interface GetNativeAdListener {
        void onLoaded(NativeAd nativeAd);
    }

    /**
     * Set to true after a successful load; nothing in this class sets it back to false.
     */
    public boolean isLoaded = false;

    public AdmobLargeNativeBanner(@NonNull Context context) {
        super(context, null);
    }

    public AdmobLargeNativeBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdmobLargeNativeBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(GetNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    /**
     * adListener is passed to the loader for the SDK's ad events such as failure, while a
     * successful ad is handled by the native ad callback below.
     */
    public void loadBannerAd(String adId, AdListener adListener, boolean isShimmerShown) {

        if (this.getVisibility() == View.GONE) this.setVisibility(View.VISIBLE);
        //to show shimmer placeHolder
        if (isShimmerShown) {
            // Clearing first keeps an earlier ad or placeholder from staying under the new
            // placeholder; after a failed load, the placeholder stays in place.
            this.removeAllViews();
            // At density 2.625, 250 dp is 656.25 px, which the cast truncates to 656.
            int minHeight = (int) convertDpToPx(getContext(), 250F);
            this.setMinimumHeight(minHeight);
            View view = View.inflate(getContext(), R.layout.placeholder_text, null);
            this.addView(view);
        }


        AdLoader.Builder builder = new AdLoader.Builder(getContext(), adId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                // Without a context, the ad is destroyed and nothing is reported or shown.
                if (getContext() == null) {
                    nativeAd.destroy();
                    return;
                }
                if (nativeAdListener != null) {
                    nativeAdListener.onLoaded(nativeAd);
                }
                isLoaded = true;
                displayDownloadNativeAd(nativeAd);
            }
        });
        builder.withAdListener(adListener);
        // Same options as AdmobNativeBanner; AdmobNativeRegular differs only in the ad choices
        // placement.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build());

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }


    /**
     * Multiplies by the display density without rounding; the caller truncates the result with an
     * int cast.
     */
    public float convertDpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Inflates a new layout on each call and registers the headline, body, optional icon and
     * call-to-action views, then calls setNativeAd after those registrations. The result becomes
     * the card's only child; no media view is registered here.
     */
    public void displayDownloadNativeAd(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        @SuppressLint("InflateParams")
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.large_admob_native_banner_layout, null, false);
        TextView tv_title = adView.findViewById(R.id.adtitle);
        tv_title.setText(nativeAd.getHeadline());

        adView.setHeadlineView(tv_title);

        TextView bodyView = adView.findViewById(R.id.bodyText);
        bodyView.setText(nativeAd.getBody());
        adView.setBodyView(bodyView);

        ImageView iconView = adView.findViewById(R.id.nativeIconView);
        // Without an icon, or if the Glide call throws, the icon view is left unregistered.
        if (nativeAd.getIcon() != null) {

            Uri iconUri = nativeAd.getIcon().getUri();
            try {
                Glide.with(this)
                        .load(iconUri)
                        .into(iconView);
                adView.setIconView(iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String callToAction = nativeAd.getCallToAction();
        MaterialButton callToActionView = adView.findViewById(R.id.button);
        callToActionView.setText(callToAction);


        adView.setCallToActionView(callToActionView);

        // Any exception here, including one from Color.parseColor on a stored value that is not 6
        // or 8 hex digits, falls back to the ad_button tint, so the button always ends up tinted.
        // A stored "00C853" becomes "#00C853".
        try {
            AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
            if (adsSharedPreferences.isAnimatable()) {
                AnimationUtils.applyTextScaleAnimation(callToActionView, 500);
            }

            if (adsSharedPreferences.loadColorData().isEmpty()) {
                Log.d("AdmobNativeBanner", "displayDownloadNativeAd: color empty");
                ColorStateList buttonTint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.ad_button));

                callToActionView.setBackgroundTintList(buttonTint);

            } else {
                Log.d("AdmobNativeBanner", "displayDownloadNativeAd: color" + adsSharedPreferences.loadColorData());
                ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor("#" + adsSharedPreferences.loadColorData()));

                callToActionView.setBackgroundTintList(buttonTint);
            }
        } catch (Exception e) {
            Log.d("AdmobNativeBanner", "displayDownloadNativeAd: color" + e.getMessage());

            ColorStateList buttonTint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.ad_button));
            callToActionView.setBackgroundTintList(buttonTint);
            e.printStackTrace();

        }


        adView.setNativeAd(nativeAd);
        // Removes the placeholder or earlier ad before the new view is attached.
        removeAllViews();
        // addView throws IllegalStateException for a child that already has a parent, so any
        // existing parent is detached first.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        this.addView(adView);
    }

}
