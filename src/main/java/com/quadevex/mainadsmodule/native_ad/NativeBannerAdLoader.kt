/*
 * Loads one native banner ad from Admob or FAN, picked by the first configured key, and can reload
 * it on a countdown timer. Callers use load, which stores the application context, name and
 * listener, checks the repository's global switch, then calls loadNew. After a first successful
 * load it reads defaultDuration and starts the timer if the item has is_renew set. Each timer
 * finish calls loadNew again and restarts the timer only after another success. Lifecycle
 * callbacks cancel the timer on stop or pause, start a fresh one on start or resume, and clear
 * state on destroy.
 */
package com.quadevex.mainadsmodule.native_ad

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.quadevex.mainadsmodule.AppInitializer
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.AdmobNativeAdvance
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.IAdLoadCallback
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.IAdmobNativeAdvance
import com.quadevex.mainadsmodule.data.database.UtilsAds
import com.quadevex.mainadsmodule.data.model.AdsDataItem
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import com.quadevex.mainadsmodule.data.repository.AdsRepository
import com.quadevex.mainadsmodule.data.repository.interfaces.IAdsRepository
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.FanBannerAdCallback
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.IFanNativeBanner
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.NewFanNativeBannerFactory
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.nativead.NativeAd

class NativeBannerAdLoader : INativeBannerAdLoader, DefaultLifecycleObserver {
    /**
     * Starts at 4000 and is replaced by the item's dismiss_timer each time loadNew finds data,
     * even when the connectivity check then fails.
     */
    private var dismiss_timer: Int = 4000
    private var name: String = ""
    private var countDownTimer: CountDownTimer? = null
    private var isObservingLifecycle = false
    /**
     * Starts true, is cleared by cancelAutoRefresh, which load calls before every load, and is set
     * again after a successful renewable load or by resumeAutoRefresh.
     */
    internal var isAutoRefreshEnabled: Boolean = true
    internal var isAdLoaded: Boolean = false
    internal var currentContext: Context? = null
    internal var currentName: String = ""
    internal var currentListener: BannerAdCallbackListener? = null
    /**
     * Only the two-argument constructor sets this, so with the no-argument constructor the
     * is_renew checks in load and resumeAutoRefresh never start the timer.
     */
    internal var adsDataItem: AdsDataItem? = null
    /**
     * Stays 0 until load succeeds, and stays 0 if there is no repository or no defaultDuration; at
     * 0, resumeAutoRefresh and onResume start nothing.
     */
    internal var timerDuration = 0L

    private var data: IAdsRepository? = null
    private var loadCount: Int = 0
    private var showCount: Int = 0

    constructor()

    constructor(context: Context, name: String) {
        val adsData = retrieveAdData(context)
        this.data = adsData
        this.adsDataItem = adsData?.getDataByName(name)
        // Both counts are -1 when no stored data or no item with this name exists.
        this.loadCount = adsDataItem?.loadNumber ?: -1
        this.showCount = adsDataItem?.number ?: -1
        this.name = name
        registerLifecycleObserver()
    }

    override fun isLoaded(): Boolean = isAdLoaded
    override fun loadCount(): Int = loadCount
    override fun showCount(): Int = showCount
    override fun dismissTimer(): Int = dismiss_timer

    /**
     * The flag keeps the observer from being added twice. The no-argument constructor never
     * registers, so only the lifecycle passed to load reaches that instance.
     */
    private fun registerLifecycleObserver() {
        if (!isObservingLifecycle) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            isObservingLifecycle = true
        }
    }

    private fun unregisterLifecycleObserver() {
        if (isObservingLifecycle) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            isObservingLifecycle = false
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // onStop keeps isAutoRefreshEnabled, so the refresh resumes when the app comes back.
        if (currentContext != null && currentListener != null && isAutoRefreshEnabled) {
            resumeAutoRefresh()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        countDownTimer?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cleanup()
    }


    /**
     * cancelAutoRefresh clears the flag first, and nulling the context and listener makes any
     * later onStart or timer finish do nothing.
     */
    private fun cleanup() {
        cancelAutoRefresh()
        currentContext = null
        currentListener = null
        unregisterLifecycleObserver()
    }

    internal fun loadNew(context: Context, name: String, listener: BannerAdCallbackListener) {
        Log.d("native_parent", "loadNewAd")
        // retrieveAdData returns null when the stored string is empty, which ends here with
        // onError.
        val data = retrieveAdData(context)?.getDataByName(name) ?: run {
            listener.onError("data not found")
            return
        }

        dismiss_timer = data.dismiss_timer

        val adIdList = data.keys
        // The connectivity check comes after dismiss_timer is copied, so the copy is kept even
        // when the load stops here.
        if (!AppInitializer.isConnected(context)) {
            listener.onAdFailedToLoad("No internet connection")
            return
        }

        if (data.isEnable) {
            // Only the first key is used. An empty or null key list gives "", which is reported as
            // an error below.
            var adId = if (!adIdList.isNullOrEmpty()) adIdList[0] else ""
            if (UtilsAds.isFANId(adId)) {
                if (AppInitializer.isDebug) {
                    adId = "IMG_16_9_APP_INSTALL" + "#" + adId
                }
                loadFAN(context, adId, listener)
            } else if (UtilsAds.isAdmobId(adId)) {
                if (AppInitializer.isDebug) {
                    adId = "ca-app-pub-3940256099942544/2247696110" // test ad id
                }
                loadAdmob(context, adId, listener)
            } else {
                listener.onError("ad id not found")
            }
        } else {
            listener.onError("ad data not found")
        }
    }

    private fun loadAdmob(context: Context, adId: String, listener: BannerAdCallbackListener) {
        val admob: IAdmobNativeAdvance = AdmobNativeAdvance(context, adId)
        admob.setAdLoadCallback(object : IAdLoadCallback {
            override fun onAdLoaded(ad: NativeAd) {
                listener.onAdLoaded(UnifiedNativeBannerAd.AdMobAd(ad))
                // The flag is set after the listener runs, so a listener that calls isLoaded
                // inside onAdLoaded still sees the previous value.
                isAdLoaded = true
            }

            override fun onAdFailedToLoad(error: String) {
                listener.onAdFailedToLoad(error)
                isAdLoaded = false
            }
        })
        admob.loadAd()
    }

    private fun loadFAN(context: Context, adId: String, listener: BannerAdCallbackListener) {
        val fanBanner: IFanNativeBanner? = NewFanNativeBannerFactory.createInternalInstance(context, adId)

        fanBanner?.setAdLoadCallback(object : FanBannerAdCallback {
            override fun onAdLoaded(ad: NativeBannerAd) {
                listener.onAdLoaded(UnifiedNativeBannerAd.FacebookAd(ad))
                isAdLoaded = true
            }

            override fun onAdFailedToLoad(error: String) {
                listener.onAdFailedToLoad(error)
                isAdLoaded = false
            }
        })
        fanBanner?.loadAd()
    }

    private fun retrieveAdData(context: Context): IAdsRepository? {
        val adData = AdsSharedPreferences(context).loadAdsData()
        // Only an empty string returns null; a null value from preferences is still passed to
        // AdsRepository.
        if (adData != null && adData.length == 0) {
            return null
        }
        return AdsRepository(adData)
    }

    internal fun setupAutoRefreshTimer(timerDuration: Long) {
        // Cancel any existing timer
        countDownTimer?.cancel()
        countDownTimer = null

        // The one-second interval drives only onTick, which is empty, so a reload happens once per
        // timerDuration. For example, with 30000 there is one reload 30000 ms after start. A
        // failed reload starts no new timer, so refreshing stops until onStart, onResume or
        // resumeAutoRefresh starts one.
        countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onFinish() {
                if (isAutoRefreshEnabled && currentContext != null && currentListener != null) {
                    // Reloads use currentName from the last load call, not the name given to the
                    // constructor.
                    loadNew(currentContext!!, currentName, object : BannerAdCallbackListener {
                        override fun onAdLoaded(nativeAd: UnifiedNativeBannerAd) {
                            currentListener?.onAdLoaded(nativeAd)
                            // Start a new timer after successful load
                            if (isAutoRefreshEnabled) {
                                // The next timer uses the same duration that this timer was
                                // created with.
                                setupAutoRefreshTimer(timerDuration)
                            }
                        }

                        override fun onAdFailedToLoad(error: String) {
                            currentListener?.onAdFailedToLoad(error)
                        }

                        override fun onError(error: String) {
                            currentListener?.onError(error)
                        }
                    })
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    // Method to cancel auto-refresh when needed
    fun cancelAutoRefresh() {
        // Clearing the flag also stops onStart and onResume from restarting the timer until load
        // or resumeAutoRefresh sets it again.
        isAutoRefreshEnabled = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Method to resume auto-refresh
    fun resumeAutoRefresh() {
        if (currentContext != null && currentListener != null) {
            isAutoRefreshEnabled = true
            // Even when refresh is enabled, a timer starts only if the item allows renewal and a
            // duration has been read.
            if (timerDuration > 0 && adsDataItem!=null && adsDataItem!!.is_renew) {
                setupAutoRefreshTimer(timerDuration)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d("counter", "onPause: paused")
        // The timer is cancelled, not paused, so resuming starts the full duration again. With
        // 30000 and a pause after 20000 ms, the next reload comes 30000 ms after resume.
        countDownTimer?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        // This checks only the flag and duration; resumeAutoRefresh also requires a stored context
        // and listener.
        if (isAutoRefreshEnabled && timerDuration > 0) {
            resumeAutoRefresh()
            Log.d("counter", "onResume: Resume")
        }
    }

    // Manually triggers an ad load
    override fun load(
        context: Context,
        name: String,
        listener: BannerAdCallbackListener,
        lifecycleOwner: LifecycleOwner,
    ) {
        // The caller's lifecycle ends the loader with it: its onDestroy runs cleanup.
        lifecycleOwner.lifecycle.addObserver(this)
        // Store the context and listener for future reference
        this.currentContext = context.applicationContext
        // currentName is stored before the checks below, so later timer reloads use this name even
        // if this load fails.
        this.currentName = name
        this.currentListener = listener

        val adsRepository = retrieveAdData(context)

        // A null repository is not stopped here; loadNew then finds no data and reports it through
        // onError.
        if (adsRepository != null && !adsRepository.isAllAdsEnabled()) {
            listener.onAdFailedToLoad("data not found")
            return
        }

        // Cancel any existing countdown
        cancelAutoRefresh()

        // Load new ad
        loadNew(context, name, object : BannerAdCallbackListener {
            override fun onAdLoaded(nativeAd: UnifiedNativeBannerAd) {
                // The caller sees the ad before the timer is set up, so a caller that cancels
                // refresh inside onAdLoaded is overridden by the lines below.
                listener.onAdLoaded(nativeAd)
                // Set timer duration from data
                timerDuration = adsRepository?.defaultDuration?.toLong() ?: 0L
                // Start the refresh timer if needed
                if (timerDuration > 0 && adsDataItem?.is_renew == true) {
                    // cancelAutoRefresh above cleared the flag, so it must be set again or
                    // onFinish would skip the reload.
                    isAutoRefreshEnabled = true
                    setupAutoRefreshTimer(timerDuration)
                }
            }

            override fun onAdFailedToLoad(error: String) {
                listener.onAdFailedToLoad(error)
            }

            override fun onError(error: String) {
                listener.onError(error)
            }
        })

    }

    /**
     * This removes only the process lifecycle observer; the observer added to the caller's
     * lifecycle in load stays registered.
     */
    fun destroy() {
        cleanup()
    }
}
