/*
 * Shows a full-screen welcome dialog that loads an app-open ad by name and shows it when it
 * arrives. In onCreate, stored ad config can override the builder's enable flag. With both the
 * per-ad flag and the global flag on it loads the ad; otherwise a two-second timer closes the
 * dialog. Unlike the instant variant, the BackgroundFiller backdrop is created only once the ad is
 * actually on screen, and closing takes no listener. Dismissing the ad closes both dialogs, while
 * a failed load or show closes only this one.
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

class WelcomeScreen private constructor(
    val activity: Activity,
    themeResId: Int,
    private var customView: View?,
    private var isAppOpenAdEnabled: Boolean,
    private var adName: String,
    private val isDialogCancelable: Boolean,
) : Dialog(activity, themeResId) {

    /**
     * Set by the load callback and cleared when the ad is dismissed; showAdIfAvailable acts only
     * while it is non-null.
     */
    private var appOpenAd: AppOpenAd? = null
    private var appSharedPref: OpenAppSharedPref? = null
    /**
     * Stays false unless stored data has an entry for adName, so with no stored config the timer
     * path is always taken.
     */
    private var isAllEnabled = false
    /**
     * Stays null until the ad reports that it is showing, so closing calls made before then skip
     * it through the safe call.
     */
    var fillerView: BackgroundFiller? = null


    /**
     * Success moves straight to showing; failure closes the dialog, so the screen never waits on
     * an ad that will not come.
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
     * Exceptions from dismiss are swallowed, so the load, show and timer paths can all call this
     * without checking whether the dialog is still attached.
     */
    fun dismissDialog() {
        try {
            this.dismiss()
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



        // When a stored entry named adName exists, its isEnable replaces the builder's value and
        // the global flag is read; missing or empty data leaves isAllEnabled false.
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

        // Only with both flags on, and not on restore from saved state, so recreation does not
        // start a second load.
        if (isAppOpenAdEnabled && isAllEnabled && savedInstanceState == null) {
            loadAppOpenAd()
        }

        // Example: with no stored data, isAllEnabled is false, no load starts, and onFinish closes
        // the dialog 2000 ms after onCreate; the ticks do nothing.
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
     * Callbacks are registered before show. Dismissal clears the ad, records in OpenAppSharedPref
     * that the user came from an open ad, and closes both this dialog and the filler.
     */
    fun showAdIfAvailable() {
        appOpenAd?.let {
            try {

                it.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        this@WelcomeScreen.appOpenAd = null
                        appSharedPref?.setIsFromOpenAd(true)
                        dismissDialog()
                        fillerView?.dismissDialog()
                    }

                    // With no timer running, an ad that cannot be shown must close the dialog.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        dismissDialog()
                    }

                    // The backdrop is built and opened only once the ad reports that it is
                    // showing, which is why the failed-show path has no filler to close.
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        val inflater: LayoutInflater = LayoutInflater.from(context)
                        val dialogView: View = inflater.inflate(R.layout.fill_white_on_background, null)

                        fillerView = BackgroundFiller.Builder(activity)
                            .setLayout(dialogView)
                            .build()

                        fillerView?.showDialog()
                    }
                }
                // Shown on the host activity rather than on this dialog, so the ad appears above
                // the welcome screen.
                this@WelcomeScreen.appOpenAd?.show(activity)

            } catch (e: Exception) {
                // Any exception during setup or show closes the dialog and logs the message under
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
     * Defaults are a light fullscreen theme with no action bar, cancelable, ad name "app_open_ad"
     * and ad enabled.
     */
    class Builder(private val context: Activity) {
        private var customView: View? = null
        private var themeResId: Int = android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        private var isCancelable = true
        private var adName: String = "app_open_ad"
        private var isAppOpenAdEnabled:Boolean = true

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
         * Throws IllegalStateException when no layout view was set; the cancelable value is also
         * passed in, so onCreate applies it again.
         */
        fun build(): WelcomeScreen {
            if (customView == null) {
                throw IllegalStateException("Custom layout must be provided")
            }
            val dialog = WelcomeScreen(context, themeResId, customView, isAppOpenAdEnabled, adName, isCancelable)
            dialog.setCancelable(isCancelable)
            return dialog
        }
    }
}
