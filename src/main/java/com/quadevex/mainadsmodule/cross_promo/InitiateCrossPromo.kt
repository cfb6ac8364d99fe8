/*
 * Process-wide singleton that loads CrossPromoJ ads from the links stored in AdsSharedPreferences
 * and caches the resulting views for reuse. initialize must run first to store the application
 * context; without it, loadCrossPromoAds and getPromoView start nothing. Each load started by
 * loadCrossPromoAds or preloadAds adds its view to promoViewsList on success and notifies the
 * registered listener. getPromoView returns a random cached view and starts a new load when the
 * cache is empty.
 */
package com.quadevex.mainadsmodule.cross_promo

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class InitiateCrossPromo private constructor() {
    
    /**
     * Copy-on-write lists let callers read and iterate while load callbacks add entries.
     */
    private val promoViewsList = CopyOnWriteArrayList<View>()
    private val loadedNativeAds = CopyOnWriteArrayList<CrossPromoJ.CrossNativeAd>()
    private var onPromoViewLoadedListener: OnPromoViewLoadedListener? = null
    private var applicationContext: Context? = null
    /**
     * References only the most recently started promo; each new load overwrites it.
     */
    private var crossPromoWithCustomUrls: CrossPromoJ? = null

    companion object {
        private const val TAG = "InitiateCrossPromo"
        /**
         * Created on the first getInstance call, under a lock on the class.
         */
        private var instance: InitiateCrossPromo? = null

        @JvmStatic
        fun getInstance(): InitiateCrossPromo {
            if (instance == null) {
                synchronized(InitiateCrossPromo::class.java) {
                    if (instance == null) {
                        instance = InitiateCrossPromo()
                    }
                }
            }
            return instance!!
        }
    }

    interface OnPromoViewLoadedListener {
        fun onPromoViewLoaded(promoView: View)
        fun onPromoViewFailedToLoad(error: String)
    }

    fun initialize(context: Context) {
        // Stores the application context, not the given one, so the long-lived singleton does not
        // hold an Activity.
        applicationContext = context.applicationContext
    }

    fun setOnPromoViewLoadedListener(listener: OnPromoViewLoadedListener) {
        this.onPromoViewLoadedListener = listener
    }

    /**
     * Picks one stored link at random on each call, so several calls may load the same URL. With
     * no stored links, it fails at once through the listener.
     */
    private fun loadCrossPromoNative(context: Context) {
        val prefs = AdsSharedPreferences(context)
        val urls = prefs.crossPromoLinks
        
        if (urls.isEmpty()) {
            Log.d(TAG, "No cross promo URLs available")
            onPromoViewLoadedListener?.onPromoViewFailedToLoad("No cross promo URLs available")
            return
        }

        val url = urls[Random().nextInt(urls.size)]
        Log.d(TAG, "Loading cross promo from URL: $url")
        // lateinit lets the listener refer to promo, which is assigned only after build returns;
        // the callback that reads promo comes later from loadAd.
        lateinit var promo: CrossPromoJ
        promo = CrossPromoJ.Builder(context)
            .forApp(url)
            .withLoadListener(object : CrossPromoJ.OnPromoLoadedListener {
                override fun onPromoLoaded(ad: CrossPromoJ.CrossNativeAd?) {
                    ad?.let { loadedNativeAds.add(it) }
                    // The view is inflated without a parent. If inflation fails, the ad stays in
                    // loadedNativeAds, no view is added and the listener is not told.
                    val promoView = promo.getPromoView(null) ?: return
                    promoViewsList.add(promoView)
                    onPromoViewLoadedListener?.onPromoViewLoaded(promoView)
                }

                override fun onPromoFailedToLoad(error: String) {
                    onPromoViewLoadedListener?.onPromoViewFailedToLoad(error)
                }
            })
            .build()
        crossPromoWithCustomUrls = promo
        promo.loadAd()
    }

    /**
     * Delegates to loadCrossPromoAds; a count of zero or less starts nothing.
     */
    fun preloadAds(count: Int) {
        loadCrossPromoAds(count)
    }

    fun loadCrossPromoAds(count: Int = 1) {
        val context = applicationContext ?: return
        
        for (i in 0 until count) {
            loadCrossPromoNative(context)
        }
    }

    /**
     * Removes the oldest views first until at most maxCount remain; a negative maxCount empties
     * the list. Views added later are not limited.
     */
    fun setMaxViewsCount(maxCount: Int) {
        while (promoViewsList.size > maxCount && promoViewsList.isNotEmpty()) {
            promoViewsList.removeAt(0)
        }
    }

    fun getPromoView(container: ViewGroup?): View? {
        // With an empty cache, a load is started and the call pauses 100 ms before checking again;
        // if nothing was added by then, null is returned.
        if (promoViewsList.isEmpty()) {
            applicationContext?.let { loadCrossPromoNative(it) }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                Log.e(TAG, "Sleep interrupted", e)
            }
        }
        
        return if (promoViewsList.isNotEmpty()) {
            // Example: with 3 cached views, nextInt(3) returns 0, 1 or 2. Views stay in the list,
            // so the same View object can be returned to several callers.
            val randomIndex = Random().nextInt(promoViewsList.size)
            promoViewsList[randomIndex]
        } else {
            null
        }
    }

    fun getLoadedViewsCount(): Int {
        return promoViewsList.size
    }

    /**
     * Clears both caches; loads still running will add to them afterwards.
     */
    fun clearPromoViews() {
        promoViewsList.clear()
        loadedNativeAds.clear()
    }

    /**
     * Returns a copy, so changing the returned list does not affect the cache.
     */
    fun getAllPromoViews(): List<View> {
        return ArrayList(promoViewsList)
    }
}
