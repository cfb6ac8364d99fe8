/*
 * Renders one AdMob native ad inside a FrameLayout, with text and button colours taken from XML
 * attributes or from setters. loadAd makes the view visible, optionally adds a placeholder with a
 * 250 dp minimum height, and starts an AdLoader request. On success the optional
 * GetNativeAdListener receives the ad first, then displayDownloadNativeAd inflates the ad layout,
 * binds the headline, body, icon, call-to-action and media views, and replaces all current
 * children with it. Colours are read only at display time, so a setter changes only ads displayed
 * afterwards. Button animation and tint follow AdsSharedPreferences; a stored colour there
 * overrides the button background colour.
 */
package com.quadevex.mainadsmodule.admob.nativeAd;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.utills.AnimationUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobNativeRegular extends FrameLayout {

    /**
     * These initialisers apply only when the view is built without attributes; with attributes,
     * init replaces all five and uses its own defaults for any attribute left out, so button text
     * becomes white instead of dark gray.
     */
    private int titleTextColor = Color.BLACK;
    private int bodyTextColor = Color.DKGRAY;
    private int placeholderTextColor = Color.DKGRAY;
    private int buttonBackgroundColor = Color.BLUE;
    private int buttonTextColor = Color.DKGRAY;
    /**
     * Set to true once a loaded ad is handed on for display; nothing in this class sets it back to
     * false.
     */
    public boolean isLoaded = false;

    private GetNativeAdListener nativeAdListener;

    /**
     * Called with the loaded ad just before the ad is bound and displayed here.
     */
    public interface GetNativeAdListener {
        void onLoaded(NativeAd nativeAd);
    }

    public AdmobNativeRegular(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AdmobNativeRegular(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AdmobNativeRegular(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from every constructor; with null attributes nothing is read and the field initialisers
     * stay. Recycling in finally returns the TypedArray even if a colour lookup throws.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            @SuppressLint("Recycle")
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.NativeAd,
                    0, 0
            );

            try {
                titleTextColor = typedArray.getColor(R.styleable.NativeAd_titleTextColor, ContextCompat.getColor(context, android.R.color.black));
                bodyTextColor = typedArray.getColor(R.styleable.NativeAd_bodyTextColor, ContextCompat.getColor(context, android.R.color.darker_gray));
                placeholderTextColor = typedArray.getColor(R.styleable.NativeAd_placeholderTextColor, ContextCompat.getColor(context, android.R.color.darker_gray));
                buttonBackgroundColor = typedArray.getColor(R.styleable.NativeAd_buttonBackgroundColor, ContextCompat.getColor(context, R.color.ButtonText));
                buttonTextColor = typedArray.getColor(R.styleable.NativeAd_buttonTextColor, ContextCompat.getColor(context, android.R.color.white));
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setListener(GetNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    // Getter and Setter methods for color attributes

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public void setBodyTextColor(int bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    public int getPlaceholderTextColor() {
        return placeholderTextColor;
    }

    public void setPlaceholderTextColor(int placeholderTextColor) {
        this.placeholderTextColor = placeholderTextColor;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Builds a fresh NativeAdView on each call and registers each asset view with it, so the SDK
     * can attach click and impression handling; setNativeAd comes after all registrations.
     */
    public void displayDownloadNativeAd(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_extended_regular_native, null, false);

        TextView tv_title = adView.findViewById(R.id.adtitle);
        tv_title.setText(nativeAd.getHeadline());
        tv_title.setTextColor(titleTextColor);
        adView.setHeadlineView(tv_title);

        TextView bodyView = adView.findViewById(R.id.bodyText);
        bodyView.setText(nativeAd.getBody());
        bodyView.setTextColor(bodyTextColor);
        adView.setBodyView(bodyView);

        ImageView iconView = adView.findViewById(R.id.nativeIconView);
        // The icon view is registered only when the ad has an icon and the Glide call does not
        // throw; otherwise it stays unregistered.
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
        TextView callToActionView = adView.findViewById(R.id.button);
        callToActionView.setText(callToAction);
        callToActionView.setTextColor(buttonTextColor);
        adView.setCallToActionView(callToActionView);

        // An exception anywhere in this block skips the remaining steps, so a failure in the
        // animation call also skips the tint.
        AdsSharedPreferences adsSharedPreferences = new AdsSharedPreferences(getContext());
        try {
            if (adsSharedPreferences.isAnimatable()) {
                AnimationUtils.applyTextScaleAnimation(callToActionView, 500);
            }

            // An empty stored colour falls back to buttonBackgroundColor. A stored value gets a
            // '#' prefix for Color.parseColor, so "FF5722" yields #FF5722 and "80FF5722" an
            // 8-digit ARGB colour; anything parseColor rejects throws IllegalArgumentException,
            // which the catch below handles without applying a tint.
            if (adsSharedPreferences.loadColorData().isEmpty()) {
                Log.d("btn_color", "empty");
                ColorStateList buttonTint = ColorStateList.valueOf(buttonBackgroundColor);

                callToActionView.setBackgroundTintList(buttonTint);

            } else {
                Log.d("btn_color", adsSharedPreferences.loadColorData());
                ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor("#" + adsSharedPreferences.loadColorData()));

                callToActionView.setBackgroundTintList(buttonTint);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Registering the media view lets the SDK draw the ad's main image or video into it.
        MediaView mediaView = adView.findViewById(R.id.nativeAdMediaView);
        adView.setMediaView(mediaView);

        adView.setNativeAd(nativeAd);
        // Drops the placeholder and any earlier ad, so only this ad view remains.
        removeAllViews();
        addView(adView);
    }

    /**
     * Each call sends a new request, and each successful result replaces whatever is displayed.
     * adListener is handed to the loader for the SDK's ad events.
     */
    public void loadAd(String adUnitId, AdListener adListener, boolean showShimmer) {
        if (this.getVisibility() == View.GONE) {
            this.setVisibility(View.VISIBLE);
        }
        // The placeholder is added alongside existing children instead of replacing them; all of
        // them are cleared once an ad is displayed. At density 2.0, 250 dp gives a 500 px minimum
        // height.
        if (showShimmer) {
            int minHeight = convertDpToPx(getContext(), 250.0);
            this.setMinimumHeight(minHeight);
            View view = View.inflate(getContext(), R.layout.placeholder_text, null);
            TextView textView = view.findViewById(R.id.placeholderText);
            textView.setTextColor(placeholderTextColor); // Set placeholder text color
            this.addView(view);
        }

        AdLoader.Builder builder = new AdLoader.Builder(getContext(), adUnitId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // Without a context, the ad is destroyed and nothing is reported or shown.
                if (getContext() == null) {
                    nativeAd.destroy();
                    return;
                }
                // The listener is optional; when set, it gets the ad before isLoaded changes and
                // before display.
                if (nativeAdListener != null) {
                    nativeAdListener.onLoaded(nativeAd);
                }
                isLoaded = true;
                displayDownloadNativeAd(nativeAd);
            }
        });
        builder.withAdListener(adListener);
        // These options differ from the ones the banner classes pass only in the ad choices
        // placement.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());

        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();

        adLoader.loadAd(request);
    }


    // Utility method to convert dp to px
    public int convertDpToPx(Context context, double dp) {
        // Scales by the display density and rounds to the nearest pixel: 250 dp at density 1.75 is
        // 437.5, which rounds to 438.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics()));
    }

    // Function to animate media height increase
    public void animateHeightIncrease(final MediaView mediaView, int heightInDp) {
        // The view must already have layout params from its parent, because their height is read
        // and written directly.
        final ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        int startHeight = params.height;
        int endHeight = convertDpToPx(mediaView.getContext(), heightInDp);

        // Interpolates from the current height to the target in pixels over 500 ms. Each frame
        // writes the new height back through setLayoutParams so the view is laid out again; a 100
        // dp target at density 2.0 ends at 200 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(500); // Animation duration
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                params.height = animatedValue;
                mediaView.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

}
