/*
 * Launches FullScreenNativeAd for a given NativeAd and reports when that launch is closed. Builder
 * collects the ad, colours, countdown length and dismiss callback, and build requires the ad.
 * showAd puts the ad into the shared NativeAdHolder and sends the other settings as intent extras.
 * It then registers a lifecycle callback keyed by a random show id, and only after that starts the
 * activity.
 */
package com.quadevex.mainadsmodule.admob.interstitialAd.fullscreenad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import java.util.UUID

import com.google.android.gms.ads.nativead.NativeAd
import com.quadevex.mainadsmodule.native_ad.fullscreenad.NativeAdHolder

/**
 * The constructor is private, so instances come only from Builder.build, which guarantees a
 * non-null nativeAd.
 */
class FullScreenNativeAdBuilder private constructor(
    private val activity: Activity,
    private val nativeAd: NativeAd,
    private var titleTextColor: Int = Color.BLACK,
    private var bodyTextColor: Int = Color.DKGRAY,
    private var buttonBackgroundColor: Int = Color.BLUE,
    private var timer: Long = 5_000,
    private var onDismiss: (() -> Unit)? = null
) {

    @SuppressLint("NewApi")
    fun showAd() {
        // The activity reads the ad from this holder rather than the intent; any ad already held
        // is overwritten.
        NativeAdHolder.INSTANCE.nativeAd = nativeAd
        // Unique for each showAd call, so two overlapping launches each trigger only their own
        // onDismiss.
        val showId = UUID.randomUUID().toString()
        val intent = Intent(activity, FullScreenNativeAd::class.java).apply {
            putExtra("showId", showId)
            putExtra("titleTextColor", titleTextColor)
            putExtra("timer", timer)
            putExtra("bodyTextColor", bodyTextColor)
            putExtra("buttonBackgroundColor", buttonBackgroundColor)
        }

        // The callback stays registered until the FullScreenNativeAd started here finishes; one
        // destroyed for a configuration change, or started by another call, is not a dismissal.
        // It then runs onDismiss once and unregisters itself.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(destroyedActivity: Activity) {
                // Matches on the class simple name first, then on the finishing flag, then on the
                // show id extra attached to this launch.
                if (destroyedActivity.javaClass.simpleName == "FullScreenNativeAd" &&
                    destroyedActivity.isFinishing &&
                    destroyedActivity.intent.getStringExtra("showId") == showId) {
                    onDismiss?.invoke()
                    this@FullScreenNativeAdBuilder.activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })

        // Started only after registration, so the callback is in place before the ad activity can
        // be destroyed.
        activity.startActivity(intent)    }

    class Builder(private val activity: Activity) {
        private var nativeAd: NativeAd? = null
        private var titleTextColor: Int =Color.BLACK
        private var bodyTextColor: Int =Color.DKGRAY
        private var buttonBackgroundColor: Int =Color.BLUE
        /**
         * This 5000 ms default is always sent as the "timer" extra, so the activity's own 4000 ms
         * default never applies to launches from here.
         */
        private var timer: Long = 5_000
        private var onDismiss: (() -> Unit)? = null

        fun setNativeAd(nativeAd: NativeAd): Builder {
            this.nativeAd = nativeAd
            return this
        }

        fun setOnDismissListener(callback: () -> Unit): Builder {
            this.onDismiss = callback
            return this
        }

        fun setTitleTextColor(titleTextColor: Int): Builder {
            this.titleTextColor = titleTextColor
            return this
        }

        fun setBodyTextColor(bodyTextColor: Int): Builder {
            this.bodyTextColor = bodyTextColor
            return this
        }

        fun setButtonBackgroundColor(buttonBackgroundColor: Int): Builder {
            this.buttonBackgroundColor = buttonBackgroundColor
            return this
        }

        fun setTimer(timer: Long): Builder {
            this.timer = timer
            return this
        }

        fun build(): FullScreenNativeAdBuilder {
            // Throws IllegalArgumentException with this message when setNativeAd was never called;
            // every other setting falls back to its default.
            val nativeAd = requireNotNull(nativeAd) { "Native Ad must be provided" }
            return FullScreenNativeAdBuilder(
                activity,
                nativeAd,
                titleTextColor,
                bodyTextColor,
                buttonBackgroundColor,
                timer,
                onDismiss
            )
        }
    }
}
