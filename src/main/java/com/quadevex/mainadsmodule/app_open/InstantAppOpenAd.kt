/*
 * Shows a full-screen waiting dialog that loads an app-open ad by name and, once the ad arrives,
 * shows it over a BackgroundFiller backdrop. In onCreate, stored ad config can override the
 * builder's enable flag. With both the per-ad flag and the global flag on, it starts the load;
 * otherwise a two-second timer closes the dialog. The load callback stores the ad and calls
 * showAdIfAvailable, which registers full-screen callbacks, opens the filler and then the ad.
 * Dismissal or a failed show closes both dialogs, and dismissDialog is the one exit that also runs
 * the optional dismiss listener.
 */
package com.quadevex.mainadsmodule.app_open

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadevex.mainadsmodule.R
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.data.repository.AdsRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class InstantAppOpenAd private constructor(
    val activity: Activity,
    themeResId: Int,
    private var customView: View?,
    private var isAppOpenAdEnabled: Boolean,
    private var adName: String,
    private val isDialogCancelable: Boolean,
    private val onDismissListener: (() -> Unit)?
) : Dialog(activity, themeResId) {

    /**
     * Set by the load callback and cleared once the ad is dismissed; showAdIfAvailable does
     * nothing while it is null.
     */
    private var appOpenAd: AppOpenAd? = null
    private var appSharedPref: OpenAppSharedPref? = null
    /**
     * Starts false and becomes true only from stored ad data, so with no matching stored entry the
     * ad is never loaded and the timer path runs.
     */
    private var isAllEnabled = false
    /**
     * Created in showAdIfAvailable just before the ad is shown and null until then, so the safe
     * calls in the callbacks skip it.
     */
    var fillerView: BackgroundFiller? = null


    /**
     * A failed load closes the dialog at once; a successful load goes straight to
     * showAdIfAvailable, so the ad is shown as soon as it arrives.
     */
    private fun loadAppOpenAd() {
        AppOpen().loadAd(
            context,
            adName,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    showAdIfAvailable()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    dismissDialog()
                }
            }
        )
    }

    /**
     * The listener runs only after dismiss returns normally; if dismiss throws, the exception is
     * swallowed and the listener does not run.
     */
    fun dismissDialog() {
        try {
            this.dismiss()
            onDismissListener?.invoke()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customView?.let { setContentView(it) }
        appSharedPref = OpenAppSharedPref(this.context)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(isDialogCancelable)



        // Stored config takes priority over the builder: when an entry named adName exists, its
        // isEnable replaces the builder's value and the global flag is read. With no data, empty
        // data or no matching entry, isAllEnabled stays false.
        val adsSharedPreferences = AdsSharedPreferences(context)
        val data =  adsSharedPreferences.loadAdsData()

        if (data != null && data.isNotEmpty()) {
            val repository = AdsRepository(data)
            val item = repository.getDataByName(adName)

            if (item != null) {
                isAppOpenAdEnabled = item.isEnable
                isAllEnabled = repository.isAllAdsEnabled
            }
        }

        // Only with both flags on; skipped when restoring from saved state, so a recreated dialog
        // does not request a second ad.
        if (isAppOpenAdEnabled && isAllEnabled && savedInstanceState == null) {
            loadAppOpenAd()
        }

        // Example: the stored entry is enabled but the global flag is off. Nothing is loaded, and
        // after 2000 ms onFinish closes the dialog; the 1000 ms ticks do nothing.
        if (!isAppOpenAdEnabled || !isAllEnabled) {
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    dismissDialog()
                }
            }.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the content view to the screen height
        if (customView != null) {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            customView?.layoutParams?.height = screenHeight // Set height to match screen height
        }
    }



    /**
     * The callbacks are attached before show, so dismissal and a failed show are both handled. On
     * dismissal the ad is cleared and OpenAppSharedPref records that the user came from an open
     * ad; then this dialog and the filler are closed.
     */
    fun showAdIfAvailable() {
        appOpenAd?.let {
            try {
                // Ensure the appOpenAd is not null before proceeding
                if (it != null) {
                    // Set up full-screen content callbacks only if appOpenAd is not null
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            this@InstantAppOpenAd.appOpenAd = null
                            appSharedPref?.setIsFromOpenAd(true)
                            dismissDialog()
                            fillerView?.dismissDialog()
                        }

                        // An ad that cannot be shown closes the dialog and the filler the same way.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissDialog()
                            fillerView?.dismissDialog()
                        }
                    }
                }

                // The backdrop is opened before the ad so it is already up when the ad appears;
                // the callbacks above close it again.
                val inflater: LayoutInflater = LayoutInflater.from(context)
                val dialogView: View = inflater.inflate(R.layout.fill_white_on_background, null)

                fillerView = BackgroundFiller.Builder(activity)
                    .setLayout(dialogView)
                    .build()

                fillerView?.showDialog()

                // Show the ad, ensuring `this@InstantAppOpenAd.appOpenAd` is not null
                this@InstantAppOpenAd.appOpenAd?.show(activity)

            } catch (e: Exception) {
                // Any exception during setup or show closes this dialog and logs the message under
                // the "app_open" tag.
                dismissDialog()
                e.printStackTrace()
                Log.d("app_open", "showAdIfAvailable: ${e.message}")
            }
        }
    }


    /**
     * Prevents show from being called on a dialog that is already visible.
     */
    fun showDialog() {
        if (!isShowing) {
            show()
        } else {
            // Do nothing if the dialog is already showing
        }
    }

    /**
     * Defaults are a light fullscreen theme with no action bar, cancelable, ad name "app_open_ad",
     * ad enabled and no dismiss listener.
     */
    class Builder(private val context: Activity) {
        private var customView: View? = null
        private var themeResId: Int = android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        private var isCancelable = true
        private var adName: String = "app_open_ad"
        private var isAppOpenAdEnabled:Boolean = true
        private var onDismissListener: (() -> Unit)? = null

        fun setOnDismissListener(listener: () -> Unit):Builder{
            this.onDismissListener = listener
            return  this
        }

        fun setLayout(layout: View?): Builder {
            customView = layout
            return this
        }

        fun setTheme(themeResId: Int): Builder {
            this.themeResId = themeResId
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            isCancelable = cancelable
            return this
        }

        fun setAdName (adName:String): Builder{
            this.adName = adName
            return this
        }

        fun enableAppOpenAd(isEnable:Boolean): Builder{
            this.isAppOpenAdEnabled = isEnable
            return this
        }

        /**
         * Throws IllegalStateException when no layout view was set; the cancelable value is
         * applied here and again in onCreate from the same flag.
         */
        fun build(): InstantAppOpenAd {
            if (customView == null) {
                throw IllegalStateException("Custom layout must be provided")
            }
            val dialog = InstantAppOpenAd(context, themeResId, customView, isAppOpenAdEnabled, adName, isCancelable, onDismissListener)
            dialog.setCancelable(isCancelable)
            return dialog
        }
    }
}
