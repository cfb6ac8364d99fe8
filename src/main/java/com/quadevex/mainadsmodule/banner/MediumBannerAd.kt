package com.quadevex.mainadsmodule.banner

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.data.repository.AdsRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Fixed-size banner that is only requested when the stored ads data enables both all ads and this
 * unit.
 */
class MediumBannerAd private constructor(
    private val activity: Activity,
    private val adUnitId: String,
    private val adCallback: AdCallback?
) {
    private var adView: AdView? = null

    /**
     * Only onAdLoaded and onAdFailed must be implemented; the other events default to doing
     * nothing.
     */
    interface AdCallback {
        fun onAdLoaded(adView: View)
        fun onAdFailed(error: String)
        fun onAdClicked() {}
        fun onAdClosed() {}
        fun onAdImpression() {}
        fun onAdOpened() {}
    }

    // Builder class to construct MediumBannerAd
    class Builder(private val activity: Activity) {
        private var adUnitId: String = ""
        private var adCallback: AdCallback? = null

        fun setAdUnitId(adUnitId: String) = apply { this.adUnitId = adUnitId }
        fun setAdCallback(adCallback: AdCallback) = apply { this.adCallback = adCallback }

        fun build(): MediumBannerAd {
            return MediumBannerAd(activity, adUnitId, adCallback)
        }
    }

    // Function to load the banner ad
    fun loadAd() {
        // create the instance of AdsSharedPreferences class
        val prefs = AdsSharedPreferences(activity.applicationContext)

        // fetch ads data from shared preference
        val adsData = prefs.loadAdsData()

        Log.d("admob", "loadAd: $adsData")

        // if ads data is empty then report the failure
        adsData?.let {
            // Reporting the failure here does not return, so the lookup below still runs.
            if (it.isEmpty()) {
                adCallback?.onAdFailed("ads data not found")
            }
        }

        // create the instance of AdsRepository class and pass the ads data
        val repository = AdsRepository(adsData)

        // fetch the ad data from the repository
        val adUnitData = repository.getDataByName(adUnitId)


        // check ad unit data is not null and all ads and this ad unit are enabled
        if (!(adUnitData == null || !repository.isAllAdsEnabled() || !adUnitData.isEnable)) {
            // Create a new AdView instance
            adView = AdView(activity).apply {
                // Reached only when the unit exists, all ads are enabled and this unit is enabled.
                // Only the first key is used, so keys must not be empty.
                adUnitId = adUnitData.keys[0]
                // Fixed medium rectangle, so unlike the adaptive banner no screen width is
                // measured.
                setAdSize(AdSize.MEDIUM_RECTANGLE)
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Ad failed to load
                        adCallback?.onAdFailed(adError.message)
                    }

                    override fun onAdLoaded() {
                        // Ad has successfully loaded
                        val adContainer = FrameLayout(activity).apply {
                            // This is the adView property, already assigned before loadAd, so it
                            // is set here. The caller gets this wrapping container, not the
                            // AdView.
                            // A refresh loads the same AdView again, so it leaves the previous
                            // container first.
                            (adView?.parent as? ViewGroup)?.removeView(adView)
                            addView(adView)
                        }
                        adCallback?.onAdLoaded(adContainer)
                    }

                    override fun onAdClicked() {
                        adCallback?.onAdClicked()
                    }

                    override fun onAdClosed() {
                        adCallback?.onAdClosed()
                    }

                    override fun onAdImpression() {
                        adCallback?.onAdImpression()
                    }

                    override fun onAdOpened() {
                        adCallback?.onAdOpened()
                    }
                }
            }

            // Load the ad
            val adRequest = AdRequest.Builder().build()
            adView?.loadAd(adRequest)
        } else {
            // Same message for a missing unit, all ads off or this unit off.
            adCallback?.onAdFailed("ad data not found")
        }
    }
}
