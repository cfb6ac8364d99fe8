/*
 * Wraps interstitial ads from AdMob and Facebook Audience Network behind one load and show API,
 * picking the network from the ad unit ID. Instances come only from the nested Builder, which
 * needs both a context and an ID. load must run before show or isAdLoaded: it classifies the ID,
 * stores the result in resolvedAdType, and keeps the loaded ad in that network's field. show reads
 * resolvedAdType to pick the network, and when no ad is ready it calls the dismiss callback at
 * once, so the caller's flow goes on without waiting.
 */
package com.quadevex.mainadsmodule.intersititial_ad.builder

import android.app.Activity
import android.content.Context
import android.util.Log
import com.quadevex.mainadsmodule.data.database.UtilsAds
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The constructor is private, so the Builder below is the only way to create an instance.
 */
class UnifiedInterstitialAd private constructor(
    private val context: Context,
    private val adUnitId: String,
) {
    private var fanInterstitialAd: com.facebook.ads.InterstitialAd? = null
    private var admobInterstitialAd: InterstitialAd? = null
    /**
     * Null until load runs, so show and isAdLoaded treat null like UNKNOWN and fall to their else
     * branches.
     */
    private var resolvedAdType: AdType? = null
    /**
     * Holds the dismiss callback from the latest show call. The FAN listener is built in load,
     * before show supplies its callback, so the listener calls this field instead.
     */
    private var onFanAdDismiss: () -> Unit = {}

    enum class AdType { ADMOB, FAN, UNKNOWN }

    /**
     * Load advertisement
     * @param onAdLoaded Callback when ad is successfully loaded
     * @param onAdFailed Callback when ad fails to load with error message
     */
    fun load(
        onAdLoaded: () -> Unit = {},
        onAdFailed: (String) -> Unit = {}
    ) {
        val adType =
            resolveAdType() // Determine ad type based on ID

        // Stored before the asynchronous request starts, so a show call made while loading still
        // takes the right branch and, finding no ready ad, dismisses at once.
        resolvedAdType = adType // Store the ad type for later use
        when (adType) {
            AdType.ADMOB -> {
                Log.e("UnifiedInterstitialAd", adUnitId)
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // Kept until the ad is displayed, and until then isAdLoaded reports
                            // true for AdMob.
                            admobInterstitialAd = interstitialAd
                            onAdLoaded()
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            onAdFailed(loadAdError.message)
                        }
                    }
                )
            }

            AdType.FAN -> {
                // Each load call builds a new FAN ad object and replaces the stored reference.
                val fanAd = com.facebook.ads.InterstitialAd(context, adUnitId)
                fanInterstitialAd = fanAd
                val loadAdConfig = fanAd.buildLoadAdConfig()
                    ?.withAdListener(object : InterstitialAdListener {
                        override fun onAdLoaded(ad: Ad?) {
                            onAdLoaded()
                        }

                        override fun onAdClicked(ad: Ad?) {
                        }

                        override fun onInterstitialDismissed(ad: Ad?) {
                            onFanAdDismiss()
                        }

                        override fun onInterstitialDisplayed(ad: Ad?) {
                        }

                        override fun onError(ad: Ad?, adError: com.facebook.ads.AdError) {
                            onAdFailed(adError.errorMessage)
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                        }
                    })?.build()
                fanAd.loadAd(loadAdConfig)
            }

            else -> {
                // Reached for UNKNOWN when the ID matches neither network, so no request is made.
                onAdFailed("Unsupported ad type")
            }
        }
    }

    fun show(activity: Activity, onAdDismiss: () -> Unit = {}) {
        if (resolvedAdType == AdType.ADMOB) {
            if (admobInterstitialAd == null) {
                // Nothing to show; let the caller continue
                onAdDismiss()
                return
            }
            // Set at show time rather than in load, because it must call this call's onAdDismiss.
            admobInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        onAdDismiss()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.e(
                            "UnifiedInterstitialAd",
                            "Ad failed to show: ${adError.message}"
                        )
                        // A failed show still calls the dismiss callback, so the caller continues
                        // as if the ad had closed.
                        onAdDismiss()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Clearing the reference once the ad is displayed means it is shown only
                        // once. A later show or isAdLoaded finds no ad until load runs again.
                        admobInterstitialAd = null
                    }
                }
            admobInterstitialAd?.show(activity)
        } else if (resolvedAdType == AdType.FAN) {
            // FAN needs isAdLoaded as well as a non-null object, because load stores the object
            // before loading has finished.
            if (fanInterstitialAd != null && fanInterstitialAd!!.isAdLoaded) {
                onFanAdDismiss = onAdDismiss
                fanInterstitialAd?.show()
            } else {
                onAdDismiss()
            }
        } else {
            Log.e(
                "UnifiedInterstitialAd",
                "Ad type not resolved or not loaded"
            )
            onAdDismiss()
        }
    }

    /**
     * isAdmobId is tested first, so an ID that both checks accept is treated as AdMob.
     */
    private fun resolveAdType(): AdType {
        Log.e("UnifiedInterstitialAd", "unit ID: $adUnitId")
        return when {
            UtilsAds.isAdmobId(adUnitId) -> AdType.ADMOB
            UtilsAds.isFANId(adUnitId) -> AdType.FAN
            else -> {
                Log.e("UnifiedInterstitialAd", "Unknown ad type for unit ID: $adUnitId")
                AdType.UNKNOWN
            }
        }
    }

    fun destroy() {
        // resolvedAdType is left as it is.
        admobInterstitialAd = null
        fanInterstitialAd?.destroy()
    }

    fun isAdLoaded(): Boolean {
        return when (resolvedAdType) {
            AdType.ADMOB -> admobInterstitialAd != null
            AdType.FAN -> fanInterstitialAd?.isAdLoaded == true
            else -> false
        }
    }

    // Builder class for creating UnifiedInterstitialAd instances
    class Builder {
        private var context: Context? = null // The context for the ad
        private var adUnitId: String? = null // The ad unit ID for the ad


        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setAdUnitId(adUnitId: String): Builder {
            Log.e("UnifiedInterstitialAd", "hell")
            this.adUnitId = adUnitId
            return this
        }

        /**
         * Throws IllegalArgumentException naming whichever required value was never set.
         */
        fun build(): UnifiedInterstitialAd {
            val context = this.context ?: throw IllegalArgumentException("Context is required")
            val adUnitId = this.adUnitId ?: throw IllegalArgumentException("AdUnitId is required")
            return UnifiedInterstitialAd(context, adUnitId)
        }
    }
}
