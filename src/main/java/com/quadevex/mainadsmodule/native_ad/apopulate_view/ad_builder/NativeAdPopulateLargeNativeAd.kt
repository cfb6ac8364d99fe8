/*
 * Builds a large native ad view for an ad held in UnifiedNativeAd, which is either an AdMob ad or
 * a FAN (com.facebook.ads) ad. Callers fill a Builder, call build, then call getAdView. getAdView
 * picks the populate method that matches the wrapped ad type. Each populate method inflates its
 * own binding, fills the text, icon and button, styles the button from AdsSharedPreferences, and
 * registers the views with the ad SDK. getAdView then wraps the result in a new FrameLayout.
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
import com.quadevex.mainadsmodule.databinding.LargeAdmobNativeLayoutBinding
import com.quadevex.mainadsmodule.databinding.LargeFanNativeLayoutBinding
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeAd
import com.quadevex.mainadsmodule.utills.AnimationUtils
import com.bumptech.glide.Glide
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.google.android.material.button.MaterialButton

/**
 * The constructor is private, so instances come only from Builder. The two colors stay null unless
 * set, and only the AdMob path reads them.
 */
class NativeAdPopulateLargeNativeAd private constructor(
    private val context: Context,
    private val ad: UnifiedNativeAd,
    private val adTitleTextColor: Int?,
    private val bodyTextColor: Int?
) {

    /**
     * The title comes from advertiserName, and the builder's text colors are not applied on this
     * path.
     */
    private fun populateFANNativeAdView(ad: NativeAd): View {
        val binding = LargeFanNativeLayoutBinding.inflate(LayoutInflater.from(context))

        // The option view is placed at index 0 of a cleared container, so the container holds just
        // this one option view.
        val adChoicesView = AdOptionsView(context, ad, binding.natievAdLayout)
        binding.nativeAdChoiceView.apply {
            removeAllViews()
            addView(adChoicesView, 0)
            visibility = View.VISIBLE
        }

        val titleView: TextView = binding.adtitle
        val bodyTextView: TextView = binding.bodyText
        val mediaView: MediaView = binding.nativeAdMediaView
        val iconView: MediaView = binding.nativeIconView
        val callToAction: MaterialButton = binding.button

        titleView.text = ad.advertiserName
        bodyTextView.text = ad.adBodyText
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        callToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        callToAction.text = ad.adCallToAction

        val sharedPreference = AdsSharedPreferences(context)
        if (sharedPreference.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(callToAction, 500)
        }

        // An empty string means no stored color. Otherwise "#" is put in front of the stored
        // value, so "1E88E5" becomes "#1E88E5". A value that parseColor cannot read throws
        // IllegalArgumentException, and nothing here catches it.
        val colorString = sharedPreference.loadColorData()
        callToAction.backgroundTintList =
            if (colorString.isEmpty()) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(context,R.color.ButtonText)
                )
            } else {
                ColorStateList.valueOf(Color.parseColor("#$colorString"))
            }

        // Only these four views respond to taps, so the body text does not. The SDK also receives
        // the media and icon views so it can render into them.
        val clickableViews = listOf(titleView, iconView, mediaView, callToAction)
        ad.registerViewForInteraction(binding.root, mediaView, iconView, clickableViews)

        val frameLayout = FrameLayout(context)
        frameLayout.addView(binding.root)
        return frameLayout
    }

    /**
     * Each asset view is assigned to the NativeAdView (binding.adView) before setNativeAd is
     * called, so the SDK registers those views.
     */
    private fun populateNativeAdView(ad: com.google.android.gms.ads.nativead.NativeAd): View {
        val binding = LargeAdmobNativeLayoutBinding.inflate(LayoutInflater.from(context))
        val adView = binding.root

        // Set the headline text
        binding.adtitle.text = ad.headline
        // A color set on the Builder wins. Otherwise both title and body fall back to
        // R.color.colorAdTitle.
        binding.adtitle.setTextColor(
            adTitleTextColor ?: ContextCompat.getColor(context, R.color.colorAdTitle)
        )


        // Set the body text
        binding.bodyText.text = ad.body
        binding.bodyText.setTextColor(
            bodyTextColor ?: ContextCompat.getColor(context, R.color.colorAdTitle)
        )
        binding.adView.headlineView = binding.adtitle
        binding.adView.bodyView = binding.bodyText

        // Load and set the icon
        ad.icon?.uri?.let {
            Glide.with(context).load(it).into(binding.nativeIconView)
            binding.adView.iconView = binding.nativeIconView
        } ?: run {
            // When there is no icon URI, the icon collapses and iconView is never assigned.
            binding.nativeIconView?.visibility = View.GONE
        }

        // Configure the Call to Action button
        binding.button.text = ad.callToAction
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
        // The rule matches the FAN path, but the default tint here is R.color.ad_button.
        binding.button.backgroundTintList = if (colorString.isEmpty()) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.ad_button
                )
            )
        } else {
            ColorStateList.valueOf(Color.parseColor("#$colorString"))
        }

        // Set the media view for the ad
        binding.adView.mediaView = binding.nativeAdMediaView

        // Set the native ad for interaction
        binding.adView.setNativeAd(ad)

        // Wrap the ad view in a FrameLayout and return it
        val frameLayout = FrameLayout(context)
        frameLayout.addView(adView)
        return frameLayout
    }

    /**
     * The view is removed from any old parent first, because Android throws when a view that has a
     * parent is added to another. An ad of neither type yields an empty FrameLayout.
     */
    fun getAdView(): View {
        val frameLayout = FrameLayout(context)
        val adView = when (ad) {
            is UnifiedNativeAd.AdMobAd -> {
                populateNativeAdView(ad.admobAd)
            }
            is UnifiedNativeAd.FacebookAd -> {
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

    /**
     * build throws IllegalArgumentException when context or ad was never set. The setters may be
     * called in any order.
     */
    class Builder {
        private var context: Context? = null
        private var adTitleTextColor: Int? = null
        private var bodyTextColor: Int? = null
        private var ad: UnifiedNativeAd? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun setAdTitleTextColor(color: Int) = apply {
            this.adTitleTextColor = color
        }
        fun setBodyTextColor(color: Int) = apply {
            this.bodyTextColor = color
        }
        fun setAd(ad: UnifiedNativeAd) = apply {
            this.ad = ad
        }
        fun build(): NativeAdPopulateLargeNativeAd {
            val finalContext = context ?: throw IllegalArgumentException("Context is required")
            val finalAd = ad ?: throw IllegalArgumentException("Ad is required")
            return NativeAdPopulateLargeNativeAd(
                context = finalContext,
                ad = finalAd,
                adTitleTextColor = adTitleTextColor,
                bodyTextColor = bodyTextColor,
            )
        }
    }
}
