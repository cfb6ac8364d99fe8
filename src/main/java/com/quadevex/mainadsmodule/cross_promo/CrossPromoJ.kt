/*
 * Fetches a store listing page over HTTP, passes the HTML to a native parser that returns JSON,
 * and exposes the parsed name, description, icon, screenshots and package as a cross-promotion ad
 * snapshot or an inflated view. The Builder sets the target URL and listeners and derives the
 * package name. loadAd runs the fetch on a worker thread and posts parsing and listener callbacks
 * to the main looper. loadAd fills the instance fields, and createNativeAd and getPromoView read
 * them, so getPromoView returns null until a load has succeeded.
 */
package com.quadevex.mainadsmodule.cross_promo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quadevex.mainadsmodule.R
import com.bumptech.glide.Glide
import org.json.JSONObject
import java.io.IOException
import java.util.Random
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class CrossPromoJ private constructor(private val context: Context) {
    
    /**
     * Set only by Builder.build; it stays empty if no URL was given and APP_URLS is empty.
     */
    private var appUrl: String = ""
    private var appName: String = ""
    private var description: String = ""
    private var iconUrl: String = ""
    /**
     * Filled in loadAd on the main thread and cleared just before filling, so entries from an
     * earlier parse are not kept.
     */
    private var screenshots = mutableListOf<String>()
    /**
     * Derived in build from the text after "id=" in appUrl; it stays empty when appUrl has no
     * "id=".
     */
    private var packageName: String = ""
    private var loadListener: OnPromoLoadedListener? = null
    private var clickListener: OnPromoClickedListener? = null

    /**
     * isLoading rejects a second fetch while one is running; isDataLoaded makes later loadAd calls
     * answer from the stored fields without a network request.
     */
    private var isLoading: Boolean = false
    private var isDataLoaded: Boolean = false
    /**
     * Holds the most recently inflated view; each getPromoView call replaces it.
     */
    private var promoView: View? = null

    /**
     * Immutable snapshot handed to listeners; createNativeAd copies the screenshot list, so later
     * parses do not change an ad already handed out.
     */
    data class CrossNativeAd(
        val appName: String,
        val description: String,
        val iconUrl: String,
        val screenshots: List<String>,
        val packageName: String,
        val appUrl: String
    ) {
        fun openAppStore(context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("market://details?id=$packageName")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(appUrl)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Same market-then-appUrl fallback as openAppStore, built from this instance's packageName and
     * appUrl fields.
     */
    private fun openSourceApp(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("market://details?id=$packageName")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(appUrl)
            context.startActivity(intent)
        }
    }

    /**
     * onPromoLoaded runs on the calling thread when data is already cached and on the main looper
     * after a fetch; onPromoFailedToLoad gets a message that names the stage that failed, loading
     * or parsing.
     */
    interface OnPromoLoadedListener {
        fun onPromoLoaded(ad: CrossNativeAd? = null)
        fun onPromoFailedToLoad(error: String)
    }

    /**
     * onPromoImpression fires each time getPromoView builds a view; onPromoClicked fires before
     * the store is opened.
     */
    interface OnPromoClickedListener {
        fun onPromoClicked()
        fun onPromoImpression()
    }

    /**
     * Every setting is optional; build works without any of them.
     */
    class Builder(val context: Context) {
        private var appUrl: String? = null
        private var loadListener: OnPromoLoadedListener? = null
        private var clickListener: OnPromoClickedListener? = null

        fun forApp(appUrl: String): Builder {
            this.appUrl = appUrl
            return this
        }

        fun withLoadListener(listener: OnPromoLoadedListener): Builder {
            this.loadListener = listener
            return this
        }

        fun withClickListener(listener: OnPromoClickedListener): Builder {
            this.clickListener = listener
            return this
        }

        fun build(): CrossPromoJ {
            val promo = CrossPromoJ(context)
            if (!appUrl.isNullOrEmpty()) {
                promo.appUrl = appUrl!!
            } else if (APP_URLS.isNotEmpty()) {
                promo.appUrl = APP_URLS[Random().nextInt(APP_URLS.size)]
            }
            promo.loadListener = loadListener
            promo.clickListener = clickListener
            if (promo.appUrl.contains("id=")) {
                val startIndex = promo.appUrl.indexOf("id=")
                promo.packageName = promo.appUrl.substring(startIndex + 3)
                if (promo.packageName.contains("&")) {
                    promo.packageName = promo.packageName.substring(0, promo.packageName.indexOf("&"))
                }
            }
            return promo
        }
    }

    // Extracts the app details from the store page HTML as a JSON string
    private external fun nativeParseHtml(html: String): String

    /**
     * Results always arrive through loadListener, never as a return value. Calls made while a
     * fetch is running are ignored, and calls made after a success reuse the stored data.
     */
    fun loadAd() {
        if (isLoading) {
            Log.d(TAG, "Ad is already loading")
            return
        }
        
        if (isDataLoaded) {
            Log.d(TAG, "Ad data already loaded")
            loadListener?.onPromoLoaded(createNativeAd())
            return
        }

        // Set before the thread starts so that an immediate second call is rejected.
        isLoading = true
        Log.d(TAG, "Loading promo data for: $appUrl")
        
        // The blocking OkHttp execute call runs off the main thread; field writes and listener
        // calls are posted to the main looper.
        Thread {
            try {
                val request = Request.Builder()
                    .url(appUrl)
                    .header("User-Agent", "Mozilla/5.0")
                    .build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Unexpected response code: ${response.code}")
                    // A missing body becomes an empty string, which is then given to the parser.
                    val html = response.body?.string() ?: ""
                    Log.d(TAG, "loadAd: http client")
                    val json = nativeParseHtml(html)
                    // Any missing key, such as "appName" or "screenshots", throws a JSONException.
                    // That is reported as "Failed to parse app data" and isDataLoaded stays false.
                    Handler(context.mainLooper).post {
                        try {
                            val jsonObject = JSONObject(json)
                            appName = jsonObject.getString("appName")
                            description = jsonObject.getString("description")
                            iconUrl = jsonObject.getString("iconUrl")
                            val screenshotsArr = jsonObject.getJSONArray("screenshots")
                            screenshots.clear()
                            for (i in 0 until screenshotsArr.length()) {
                                screenshots.add(screenshotsArr.getString(i))
                            }
                            Log.d(TAG, "App: $appName")
                            Log.d(TAG, "Icon: $iconUrl")
                            Log.d(TAG, "Description: $description")
                            Log.d(TAG, "Screenshots: $screenshots")
                            // Set only after every field has parsed; on a partial failure, fields
                            // assigned before the error keep their new values.
                            isDataLoaded = true
                            isLoading = false
                            val ad = createNativeAd()
                            loadListener?.onPromoLoaded(ad)
                        } catch (e: Exception) {
                            isLoading = false
                            Log.e(TAG, "Error parsing app data", e)
                            loadListener?.onPromoFailedToLoad("Failed to parse app data: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers network errors, unsuccessful response codes and exceptions from the
                // native parser, and reports the failure on the main thread.
                Handler(context.mainLooper).post {
                    isLoading = false
                    Log.e(TAG, "Error loading app data", e)
                    loadListener?.onPromoFailedToLoad("Failed to load app data: ${e.message}")
                }
            }
        }.start()
    }

    /**
     * Builds a fresh snapshot from the current fields; the screenshots are copied into a new
     * ArrayList.
     */
    private fun createNativeAd(): CrossNativeAd {
        return CrossNativeAd(
            appName = appName,
            description = description,
            iconUrl = iconUrl,
            screenshots = ArrayList(screenshots),
            packageName = packageName,
            appUrl = appUrl
        )
    }

    @JvmOverloads
    fun getPromoView(container: ViewGroup?, layoutResource: Int = R.layout.large_cross_native_layout): View? {
        // Requires a finished load, and returns null here instead of throwing.
        if (!isDataLoaded) {
            Log.e(TAG, "Promo data not loaded yet. Call loadAd() first and wait for callback.")
            return null
        }
        
        return try {
            // With attachToRoot set to false, the view is not added to container, which may be
            // null; the caller must attach it.
            promoView = LayoutInflater.from(context)
                .inflate(layoutResource, container, false)
            // A custom layout may lack any of these ids; the null-safe calls below skip the views
            // that are missing.
            val pack_icon = promoView?.findViewById<ImageView>(R.id.nativeIconView)
            val title = promoView?.findViewById<TextView>(R.id.adtitle)
            val desc = promoView?.findViewById<TextView>(R.id.bodyText)
            val install_button = promoView?.findViewById<Button>(R.id.button)
            val promo_imageView = promoView?.findViewById<ImageView>(R.id.promo_screenshot)
            val adView = promoView?.findViewById<View>(R.id.adView)
            // Name and description are rendered as HTML, so tags in the parsed text become
            // formatting.
            title?.text = Html.fromHtml(appName, Html.FROM_HTML_MODE_LEGACY)
            desc?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)

            if (iconUrl.length > 0 && pack_icon != null) {
               Glide.with(context).load(iconUrl).centerCrop().into(pack_icon)
            }
            // Only the first screenshot is shown; when there are none, the screenshot view is
            // hidden.
            if (screenshots.isNotEmpty() && promo_imageView != null) {
                Glide.with(context).load(screenshots.get(0)).centerCrop().into(promo_imageView)
            } else if (promo_imageView != null) {
                promo_imageView.visibility = View.GONE
            }

            // Set click listener
            install_button?.setOnClickListener {
                clickListener?.onPromoClicked()
                createNativeAd().openAppStore(context)
            }

            adView?.setOnClickListener {
                clickListener?.onPromoClicked()
                openSourceApp(context, appUrl)
            }

            // An impression is reported on every successful view creation, before the caller
            // attaches or shows the view.
            clickListener?.onPromoImpression()

            promoView
        } catch (e: Exception) {
            Log.e(TAG, "Error creating promo view", e)
            null
        }
    }

    val isLoaded: Boolean
        get() = isDataLoaded

    companion object {
        private const val TAG = "CrossPromo"
        /**
         * Pool that build picks from when no URL is supplied.
         */
        private val APP_URLS = arrayOf(
            "https://play.google.com/store/apps/details?id=org.example.promo"
        )
        /**
         * Runs when CrossPromoJ is first initialized, so the native library that backs
         * nativeParseHtml is loaded before any instance can call it.
         */
        init {
            System.loadLibrary("appscraperlib")
        }
        /**
         * One client shared by all instances. Each request may wait up to 30 s to connect and up
         * to 30 s between reads.
         */
        private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
