/*
 * Collects display settings for a full-screen native ad through a nested builder and produces an
 * immutable-by-construction instance. Every setter on Builder returns the same Builder, so calls
 * can be chained before build(). build() requires an ad and otherwise falls back to the defaults
 * declared on both classes. Calling showAd() hands the stored ad to NativeAdHolder.INSTANCE.
 */
package com.quadevex.mainadsmodule.native_ad.fullscreenad

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View

import com.google.android.gms.ads.nativead.NativeAd

class FullViewNativeAdBuilder private constructor(
    private val activity: Activity,
    private val nativeAd: NativeAd,
    private var titleTextColor: Int = Color.BLACK,
    private var bodyTextColor: Int = Color.DKGRAY,
    private var buttonBackgroundColor: Int = Color.BLUE,
    private var timer: Long = 5_000,
    private var onDismiss: (() -> Unit)? = null
) {


    /**
     * Its defaults match the outer constructor's defaults, so an unset option gives the same value
     * either way.
     */
    class Builder(private val activity: Activity) {

        private var titleTextColor = Color.BLACK
        private var bodyTextColor = Color.DKGRAY
        private var buttonBackgroundColor = Color.BLUE
        private var nativeAd: NativeAd? = null
        private var timer: Long = 5_000

        fun setTitleTextColor(titleTextColor: Int) = apply {
            this.titleTextColor = titleTextColor
        }

        fun setOnDismissListener(callback: () -> Unit) = apply {
            this.onDismiss = callback
        }

        /**
         * Kotlin runs all property initializers during construction, so declaring this below its
         * setter still leaves it ready before any setter call.
         */
        private var onDismiss: (() -> Unit)? = null

        fun setBodyTextColor(bodyTextColor: Int) = apply {
            this.bodyTextColor = bodyTextColor
        }

        fun setButtonBackgroundColor(buttonBackgroundColor: Int) = apply {
            this.buttonBackgroundColor = buttonBackgroundColor
        }

        fun setNativeAd(nativeAd: NativeAd) = apply {
            this.nativeAd = nativeAd
        }

        fun setTimer(timer: Long) = apply {
            this.timer = timer
        }

        fun build(): FullViewNativeAdBuilder {
            // Only the ad is mandatory: without setNativeAd() this throws
            // IllegalArgumentException, while every other option keeps its default, for example a
            // timer of 5_000.
            val nativeAd = this.nativeAd ?: throw IllegalArgumentException("Native Ad must be provided")
            return FullViewNativeAdBuilder(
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

    @SuppressLint("NewApi")
    fun showAd(container: View) {
        // The ad is stored in the shared holder.
        NativeAdHolder.INSTANCE.setNativeAd(nativeAd)

    }


}
