/*
 * Shows a NativeAd full screen in its own activity and keeps the close button hidden until a
 * countdown ends. onCreate reads colours and the countdown length from intent extras, takes the ad
 * from the shared NativeAdHolder, binds it through populateNativeAdView and then starts the
 * countdown. If the holder has no ad, the activity finishes at once. The holder must be filled
 * before launch, and it is cleared in onDestroy only when the activity is finishing.
 */
package com.quadevex.mainadsmodule.admob.interstitialAd.fullscreenad

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quadevex.mainadsmodule.R
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.databinding.AndroidDevFullscreenAdBinding
import com.quadevex.mainadsmodule.utills.AnimationUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.quadevex.mainadsmodule.native_ad.fullscreenad.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAdView

import androidx.appcompat.app.AppCompatActivity

class FullScreenNativeAd : AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private var countDownTimer: CountDownTimer? = null
    private var binding: AndroidDevFullscreenAdBinding? = null
    private var isBackPressEnable: Boolean = false
    /**
     * The countdown in milliseconds before the close button appears; 4000 applies only when the
     * launching intent has no "timer" extra.
     */
    private var timer: Long = 4000
    private var titleTextColor = Color.BLACK
    private var bodyTextColor = Color.DKGRAY
    private var buttonBackgroundColor = Color.BLUE

    private fun startCloseButtonTimer() {
        // Ticks every 1000 ms but does nothing on a tick; only onFinish matters, so with timer
        // 4000 the button appears about four seconds after the ad is bound.
        countDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding?.btnClose?.visibility = View.VISIBLE
                binding?.btnClose?.setOnClickListener { finish() }
            }
        }
        countDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AndroidDevFullscreenAdBinding.inflate(layoutInflater)

        // Extras are read on every creation, so a recreated instance keeps the caller's settings.
        isBackPressEnable =
            intent.getBooleanExtra("isBackPressEnable", isBackPressEnable)
        timer = intent.getLongExtra("timer", timer)
        titleTextColor = intent.getIntExtra("titleTextColor", titleTextColor)
        bodyTextColor = intent.getIntExtra("bodyTextColor", bodyTextColor)
        buttonBackgroundColor =
            intent.getIntExtra("buttonBackgroundColor", buttonBackgroundColor)

        binding?.let { binding ->
            setContentView(binding.root)
            binding.btnClose?.setOnClickListener { finish() }

            // The ad comes through the holder, not the intent; if a finished instance has already
            // destroyed and cleared it, nothing is shown.
            NativeAdHolder.INSTANCE.nativeAd?.also { nativeAd ->
                populateNativeAdView(binding.nativeAdLayout, nativeAd)
                startCloseButtonTimer()
            } ?: finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy the shared native ad and empty the holder once the ad is closed; a recreated
        // instance binds it again.
        if (isFinishing) {
            NativeAdHolder.INSTANCE.nativeAd?.destroy()
            NativeAdHolder.INSTANCE.nativeAd = null
        }
    }

    fun populateNativeAdView(adView: NativeAdView, ad: NativeAd) {
        // Bind the ad views after a short delay
        adView.postDelayed({

            val headlineView = adView.findViewById<TextView>(R.id.headlineText)
            headlineView.setTextColor(titleTextColor)

            headlineView.text = ad.headline
            adView.headlineView = headlineView

            val bodyView = adView.findViewById<TextView>(R.id.bodyText)
            bodyView.text = ad.body
            bodyView.setTextColor(bodyTextColor)
            adView.bodyView = bodyView


            val iconView = adView.findViewById<ImageView>(R.id.iconView)

            // A null icon leaves iconView unregistered with the NativeAdView; a Glide exception
            // does the same but lets the rest of the binding continue.
            ad.icon?.let {
                val iconUri: Uri = it.uri

                try {
                    Glide.with(this).load(iconUri).into(iconView)
                    adView.iconView = iconView
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            val callToAction: String? = ad.callToAction
            val ctaButton = adView.findViewById<TextView>(R.id.btnCTA)
            ctaButton.text = callToAction
            adView.callToActionView = ctaButton

            // A stored colour overrides buttonBackgroundColor and is read without a leading '#',
            // so "FF5722" becomes "#FF5722". A string parseColor rejects throws here, leaving the
            // tint unchanged, though the scale animation may already be running.
            try {
                val pref = AdsSharedPreferences(this)
                if (pref.isAnimatable()) {
                    AnimationUtils.applyTextScaleAnimation(ctaButton, 500L)
                }
                val color = pref.loadColorData()
                ctaButton.backgroundTintList =
                    if (color.isEmpty()) {
                        Log.d("btn_color", "empty")
                        ColorStateList.valueOf(
                            buttonBackgroundColor
                        )
                    } else {
                        Log.d("btn_color", pref.loadColorData())
                        ColorStateList.valueOf(
                            Color.parseColor("#" + pref.loadColorData())
                        )
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            val mediaView = adView.findViewById<View>(R.id.mediaView)
            // The view with id mediaView must be a MediaView, or this cast throws inside the
            // posted runnable.
            adView.mediaView = mediaView as MediaView

            // This is set last, after every asset view is registered, so the SDK sees the complete
            // set of views when it attaches the ad.
            adView.nativeAd = ad

        }, 250)
    }


}
