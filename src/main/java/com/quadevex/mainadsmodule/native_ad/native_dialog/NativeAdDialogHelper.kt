/*
 * Shows a native ad in a non-cancelable dialog, filling one layout from either an AdMob or a
 * Facebook ad, chosen by the UnifiedNativeAd variant. showNativeAdDialog() inflates the dialog,
 * picks the matching populate method, shows the dialog and starts a countdown that ends by
 * revealing a close button. The dialog field always holds the most recently shown dialog, and
 * dismissDialog() acts on that one. setCountTimer() only affects dialogs shown after it is called.
 */
package com.quadevex.mainadsmodule.native_ad.native_dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.quadevex.mainadsmodule.R
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.databinding.FanNativeLargeDialogBinding
import com.quadevex.mainadsmodule.databinding.NativeLargeDialogBinding
import com.quadevex.mainadsmodule.native_ad.UnifiedNativeAd
import com.quadevex.mainadsmodule.utills.AnimationUtils
import com.bumptech.glide.Glide
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdDialogHelper(private val context: Context) {
    private var dialog: Dialog? = null
    /**
     * Countdown length in milliseconds; it is read once, when showNativeAdDialog() builds its
     * timer.
     */
    private var countTimer: Int = 3000

    /**
     * Inflates a separate Facebook layout, fills and registers it, then swaps it into the AdMob ad
     * view's container.
     */
    private fun populateFANNativeAdView(binding: NativeLargeDialogBinding, ad: NativeAd) {

        val fanBinding = FanNativeLargeDialogBinding.inflate(LayoutInflater.from(context))
        val adView = fanBinding.adView

        val nativeAdChoiceView = fanBinding.nativeAdChoiceView
        // The ad-choices view is bound to this ad and layout, and the container is cleared first
        // so repeated population leaves one copy.
        val options = AdOptionsView(context, ad, adView)
        nativeAdChoiceView.removeAllViews()
        nativeAdChoiceView.addView(options, 0)
        fanBinding.nativeAdChoiceView.visibility = View.VISIBLE

        val nativeIconView = fanBinding.nativeIconView

        val adTitle = fanBinding.adtitle
        adTitle.text = ad.advertiserName
        val media = fanBinding.nativeAdMediaView
        val assetAdBody = fanBinding.bodyText
        assetAdBody.text = ad.adBodyText

        val callToActionButton = fanBinding.button
        // This tint is overwritten below once the saved color is read; it is the same value used
        // when none is saved.
        callToActionButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonText))
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        callToActionButton.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        callToActionButton.text = ad.adCallToAction

        val adsSharedPreferences = AdsSharedPreferences(context)

        if (adsSharedPreferences.isAnimatable()) {
            AnimationUtils.applyTextScaleAnimation(callToActionButton, 500)
        }
        val color = adsSharedPreferences.loadColorData()
        // The saved value is a hex string without '#': "FF0000" becomes "#FF0000". Null or empty
        // uses ButtonText, and a value parseColor can't read throws out of this method, since no
        // catch surrounds it here.
        val parsedColor = if (color.isNullOrEmpty())
            ContextCompat.getColor(context, R.color.ButtonText)
        else
            Color.parseColor("#$color")

        callToActionButton.backgroundTintList = ColorStateList.valueOf(parsedColor)



        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(adTitle)
        clickableViews.add(nativeIconView)
        clickableViews.add(media)
        clickableViews.add(callToActionButton)
        // Only the four listed views respond to clicks; the media and icon views are passed
        // separately so the ad can render into them.
        ad.registerViewForInteraction(fanBinding.root, media, nativeIconView, clickableViews)
        // Takes the place of the AdMob ad view's content; the countdown and close button stay.
        binding.adView.removeAllViews()
        binding.adView.addView(fanBinding.root)
    }


    /**
     * Fills the views inside the binding's NativeAdView and assigns each as an asset view before
     * the ad is bound.
     */
    private fun populateNativeAdView(
        binding: NativeLargeDialogBinding,
        ad: com.google.android.gms.ads.nativead.NativeAd
    ) {

        val adView: NativeAdView = binding.adView
        binding.adtitle.text = ad.headline
        binding.adtitle.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle))
        adView.headlineView = binding.adtitle

        binding.bodyText.text = ad.body
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.colorAdTitle))
        adView.bodyView = binding.bodyText

        val icon = ad.icon
        // The icon is hidden when the ad has no icon or the icon has no URI; iconView is assigned
        // only when a Glide load was started.
        if (icon != null) {
            val uri: Uri? = icon.uri
            try {
                if (uri != null) {
                    Glide.with(context).load(uri).into(binding.nativeIconView)
                    adView.iconView = binding.nativeIconView
                } else {
                    binding.nativeIconView.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            binding.nativeIconView.visibility = View.GONE
        }

        binding.button.text = ad.callToAction
        binding.button.setTextColor(ContextCompat.getColor(context, R.color.adButtonTextColor))
        adView.callToActionView = binding.button


        val adsSharedPreferences = AdsSharedPreferences(context)
        try {
            if (adsSharedPreferences.isAnimatable()) {
                AnimationUtils.applyTextScaleAnimation(binding.button, 500)
            }
            // A null value makes !! throw; the catch then leaves the layout's tint. Empty uses
            // ad_button, "00FF00" becomes "#00FF00", and a bad hex also lands in the catch.
            val color = adsSharedPreferences.loadColorData()!!
            if (color.isEmpty()) {
                binding.button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ad_button))
            } else {
                binding.button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#$color"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adView.mediaView = binding.nativeAdMediaView
        // Binding comes last so the NativeAdView already knows every asset view assigned above.
        adView.setNativeAd(ad)

    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun setCountTimer(countTimer: Int) {
        this.countTimer = countTimer
    }

    fun showNativeAdDialog(ad: UnifiedNativeAd) {
        // Each call replaces the field; a dialog from an earlier call is not dismissed here.
        dialog = Dialog(context)
        val binding = NativeLargeDialogBinding.inflate(LayoutInflater.from(context))
        dialog!!.setContentView(binding.root)

        when (ad) {
            is UnifiedNativeAd.AdMobAd ->
                populateNativeAdView(binding, ad.admobAd)

            is UnifiedNativeAd.FacebookAd -> {
                populateFANNativeAdView(binding, ad.fanAd)
            }
        }
        // Back presses and outside touches can't close it, so only the close button or
        // dismissDialog() does.
        dialog!!.setCancelable(false)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog!!.show()
        // Captures this dialog so its close button dismisses this dialog even after a later call
        // replaces the field.
        val shownDialog = dialog


        // Ticks every 1000 ms; integer division truncates, so 2500 ms left shows 2, and at 1000 ms
        // or less the text is left unchanged.
        val countDownTimer = object : CountDownTimer(countTimer.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished > 1000) {
                    val seconds = millisUntilFinished / 1000
                    try {
                        binding.timerText.text = seconds.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // When the countdown ends, the number is hidden and the close button is shown and
            // wired to dismiss.
            override fun onFinish() {
                try {
                    binding.timerText.visibility = View.GONE
                    binding.btnClose.visibility = View.VISIBLE
                    binding.btnClose.setOnClickListener {
                        shownDialog?.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Started after show(), so the countdown runs while the dialog is visible.
        countDownTimer.start()
    }
}
