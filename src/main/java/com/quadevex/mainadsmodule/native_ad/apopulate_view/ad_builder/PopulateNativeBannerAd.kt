/*
 * Builds a native banner ad view for an ad held in UnifiedNativeBannerAd, which is either an AdMob
 * ad or a FAN NativeBannerAd. Callers configure a Builder, call build, then call getAdView.
 * getAdView sends the ad to the matching populate method and wraps the result in a new
 * FrameLayout. Both populate methods inflate a banner layout, fill the title, body, icon and
 * button, and read the animation flag and button color from AdsSharedPreferences. Neither path
 * sets a media view.
 */
package com.quadevex.mainadsmodule.native_ad.apopulate_view.ad_builder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quadevex.mainadsmodule.R
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.databinding.LargeAdmobNativeBannerLayoutBinding
import com.quadevex.mainadsmodule.databinding.LargeFanNativeBannerLayoutBinding
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeBannerAd
import com.quadevex.mainadsmodule.utills.AnimationUtils
import com.bumptech.glide.Glide
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton

/**
 * Only Builder creates instances. The title and body colors are optional and are applied only to
 * AdMob ads.
 */
class PopulateNativeBannerAd private constructor(
    private val context: Context,
    private val ad: UnifiedNativeBannerAd,
    private val adTitleTextColor: Int?,
    private val bodyTextColor: Int?
) {

    /**
     * The title uses advertiserName, and the builder's text colors are ignored. The button tint
     * defaults to R.color.ButtonText.
     */
    private fun populateFANNativeAdView(ad: NativeBannerAd): View {
        val binding = LargeFanNativeBannerLayoutBinding.inflate(LayoutInflater.from(context))

        // The option view is bound to the ad and the layout root, and it is inserted into a
        // cleared container so it is the only child there.
        val adChoicesView = AdOptionsView(context, ad, binding.nativeAdLayout)
        binding.nativeAdChoiceView.apply {
            removeAllViews()
            addView(adChoicesView, 0)
            visibility = View.VISIBLE
        }

        val titleView: TextView = binding.adtitle
        val bodyTextView: TextView = binding.bodyText
        val callToAction: MaterialButton = binding.button
        val nativeAdIcon: MediaView = binding.nativeIconView

        titleView.text = ad.advertiserName
        bodyTextView.text = ad.adBodyText

        // INVISIBLE keeps the button's space, so the layout does not shift when an ad has no call
        // to action.
        callToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        callToAction.text = ad.adCallToAction

        val sharedPreference = AdsSharedPreferences(context)
        // The animation runs only when the stored preference allows it. The value 500 is passed
        // straight to AnimationUtils.
        if (sharedPreference.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(callToAction, 500)
        }


        // An empty string falls back to the resource color. Otherwise "#" is put in front of the
        // value, so "FF5722" becomes "#FF5722". An unparseable value throws
        // IllegalArgumentException.
        val colorString = sharedPreference.loadColorData()
        callToAction.backgroundTintList = if (colorString.isEmpty()) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText))
        } else {
            ColorStateList.valueOf(Color.parseColor("#$colorString"))
        }

        // Only the title, icon and button take taps. The banner overload takes the icon view, not
        // a media view.
        val clickableViews = listOf(titleView, nativeAdIcon, callToAction)
        ad.registerViewForInteraction(
            binding.root,
            nativeAdIcon,
            clickableViews
        )

        val frameLayout = FrameLayout(context)
        frameLayout.addView(binding.root)
        return frameLayout

    }

    /**
     * Every asset view is assigned to binding.adView before setNativeAd, so those are the views
     * the SDK registers. No mediaView is assigned here.
     */
    private fun populateNativeAdView(ad: NativeAd): View {
        val binding = LargeAdmobNativeBannerLayoutBinding.inflate(LayoutInflater.from(context))

        // Set the headline text
        binding.adtitle.text = ad.headline
        // A Builder color wins when set. Otherwise both texts use R.color.colorAdTitle.
        binding.adtitle.setTextColor(
            adTitleTextColor ?: ContextCompat.getColor(context, R.color.colorAdTitle)
        )

        // Set the body text
        binding.bodyText.text = ad.body
        binding.bodyText.setTextColor(
            bodyTextColor ?: ContextCompat.getColor(context, R.color.colorAdTitle)
        )

        // Assign views to the AdView component
        binding.adView.headlineView = binding.adtitle
        binding.adView.bodyView = binding.bodyText

        // Load and set the icon
        ad.icon?.uri?.let { iconUri ->
            Glide.with(context).load(iconUri).into(binding.nativeIconView)
            // The icon is registered only when a URI exists. Glide fills the image after this call
            // returns.
            binding.adView.iconView = binding.nativeIconView
        } ?: run {
            // With no icon URI, the icon view is hidden and iconView stays unset.
            binding.nativeIconView?.visibility = View.GONE
        }

        // Configure the Call to Action button
        binding.button.text = ad.callToAction
        // The button text color always comes from a fixed resource.
        binding.button.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.adButtonTextColor
            )
        )
        binding.adView.callToActionView = binding.button

        // Apply animation if it's set in preferences
        val sharedPreference = AdsSharedPreferences(context)
        if (sharedPreference.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(binding.button, 500)
        }

        // Set button background color from preferences or default
        val colorString = sharedPreference.loadColorData()
        // The button tint falls back to R.color.ad_button, which differs from the FAN default.
        binding.button.backgroundTintList = if (colorString.isEmpty()) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.ad_button
                )
            )
        } else {
            ColorStateList.valueOf(Color.parseColor("#$colorString"))
        }

        // Set the native ad for interaction
        binding.adView.setNativeAd(ad)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(binding.root)
        return frameLayout
    }

    /**
     * Android forbids giving a view two parents, so any old parent is dropped before the view is
     * added. An ad that matches neither branch returns an empty container.
     */
    fun getAdView(): View {
        val frameLayout = FrameLayout(context)
        val adView = when (ad) {
            is UnifiedNativeBannerAd.AdMobAd -> {
                populateNativeAdView(ad.admobAd)
            }

            is UnifiedNativeBannerAd.FacebookAd -> {
                populateFANNativeAdView(ad.fanAd)
            }

            else -> null
        }

        adView?.let {
            val parent = it.parent as? ViewGroup
            parent?.removeView(it)
            frameLayout.addView(it)
        }

        return frameLayout
    }

    class Builder {
        private var context: Context? = null
        private var adTitleTextColor: Int? = null
        private var bodyTextColor: Int? = null
        private var ad: UnifiedNativeBannerAd? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun setAdTitleTextColor(color: Int) = apply { this.adTitleTextColor = color }
        fun setBodyTextColor(color: Int) = apply { this.bodyTextColor = color }
        fun setAd(ad: UnifiedNativeBannerAd) = apply { this.ad = ad }

        /**
         * build fails with IllegalArgumentException if setContext or setAd was never called. The
         * colors can stay null.
         */
        fun build(): PopulateNativeBannerAd {
            val finalContext = context ?: throw IllegalArgumentException("Context is required")
            val finalAd = ad ?: throw IllegalArgumentException("Ad is required")
            return PopulateNativeBannerAd(
                context = finalContext,
                ad = finalAd,
                adTitleTextColor = adTitleTextColor,
                bodyTextColor = bodyTextColor
            )
        }
    }
}
