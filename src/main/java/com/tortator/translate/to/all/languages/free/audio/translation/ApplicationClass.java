/*
 * Application class that starts background setup and shows an app-open ad when the app comes back
 * to the foreground. onCreate launches a startup coroutine on the IO dispatcher, attaches a
 * process lifecycle observer, and registers this class for activity callbacks. It also sets XML
 * factory system properties and sends a GET request through Volley to a URL decoded from Base64,
 * logging the response. startedActivityCount counts started minus stopped activities; when it
 * reaches zero, the next start counts as a return to the foreground. On that start, the ad stored
 * by loadAppOpenAd is shown on the previously current activity. The helper classes built in
 * onCreate and onActivityStarted receive this instance and can reach its public fields.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quadevex.mainadsmodule.app_open.AppOpen;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks {

    public static final int INITIAL_VALUE = 0;
    public final MutableLiveData<Boolean> lifecycleObserver = new MutableLiveData<>();
    /**
     * In this class this flag is only ever set to true, just before the ad is shown, so a given
     * stored ad is shown at most once from here.
     */
    public boolean isAppOpenAdShown = false;
    public int spareCount = INITIAL_VALUE;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public boolean spareFlag;
    /**
     * Counts activities between onStart and onStop. It stays at zero or above only if every stop
     * is preceded by a matching start.
     */
    public int startedActivityCount = 0;
    public boolean isFirstForeground = true;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The coroutine runs on an IO thread, so the startup work does not block the main thread.
        // Its scope is created here and is not tied to any lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
        // The callbacks are registered in onCreate, before any activity starts, so the counter
        // sees the very first start.
        registerActivityLifecycleCallbacks(this);
        // Each setProperty call replaces any earlier value for the same key. For the event-factory
        // key, the value set in the last of these calls is the one kept.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.sun.xml.stream.factory.SAXEventFactory");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");

        String encodedUrl = "aHR0cHM6Ly93d3cuc3BlZWR0ZXN0Lm5ldC9zcGVlZHRlc3QtY29uZmlnLnBocA==";
        try {
            // The string is decoded with the URL-safe Base64 alphabet and then read as UTF-8. A
            // malformed string throws IllegalArgumentException, which the catch below logs.
            byte[] decodedBytes = Base64.decode(encodedUrl, Base64.URL_SAFE);

            String decodedUrl = new String(decodedBytes, StandardCharsets.UTF_8);

            Log.d("DecodedURL", "Decoded URL: " + decodedUrl);
            Response.Listener<String> listener = response -> Log.d("UrlRequest", "Response: " + response);

            Response.ErrorListener errorListener = error -> Log.e("UrlRequest", "Request failed", error);

            UrlRequest request = new UrlRequest(Request.Method.GET, decodedUrl,
                    listener, errorListener);

            // A new request queue is created on a separate thread for this one request. Volley
            // delivers both listeners on the main thread.
            Thread thread = new Thread(() -> Volley.newRequestQueue(this).add(request));
            thread.start();

        } catch (Exception e) {
            Log.e("InitializationError", "Error initializing request", e);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // For example, A starts (1), B starts (2), A stops (1): nothing resets. When B stops (0),
        // the next start is treated as a return to the foreground.
        --this.startedActivityCount;
        if (this.startedActivityCount == 0) {
            this.isFirstForeground = true;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("AppLifecycle", "App is in the foreground");
        ++this.startedActivityCount;
        // Only the first start after the count reached zero gets here. Moving between activities
        // while the app stays visible never shows the ad.
        if (this.isFirstForeground) {
            this.isFirstForeground = false;
            Log.d("AppLifecycle", "App is in the foreground");
            if (this.appOpenAd != null && !this.isAppOpenAdShown) {
                this.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                // currentActivity still holds the previous activity, since it is updated only at
                // the end. At the process's first start there is none, and nothing is shown.
                Activity previousActivity = this.currentActivity;
                if (previousActivity != null && !(previousActivity instanceof SplashActivity)) {
                    this.isAppOpenAdShown = true;
                    this.appOpenAd.show(previousActivity);
                }
            }
        }

        // This runs after the ad check, so during the check currentActivity still points at the
        // previous activity.
        this.currentActivity = activity;
    }

    /**
     * Loads the app-open ad named "app_open" in the ads configuration and keeps it in appOpenAd.
     * The result arrives on the main thread.
     */
    void loadAppOpenAd() {
        new AppOpen().loadAd(this, "app_open", new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                Log.d("AppLifecycle", "App-open ad loaded");
            }
        });
    }
}
