/*
 * Writes the foreground state into ApplicationClass.lifecycleObserver on every start and stop of
 * the process, true on start and false on stop. On stop it also checks the shared appOpenAd field,
 * which AppOpenAdCallback clears after each showing, and asks the application to load a new ad
 * when that field is empty.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the whole process's lifecycle and publishes whether the app is in the foreground. When
 * the app goes to the background holding no app-open ad, it loads one for the return.
 */
final class AppLifecycleObserver implements DefaultLifecycleObserver {
    private final ApplicationClass application;

    AppLifecycleObserver(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Log.d("AppLifecycle", "Process moved to the foreground");
        application.lifecycleObserver.setValue(true);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Log.d("AppLifecycle", "Process moved to the background");
        application.lifecycleObserver.setValue(false);
        // An app-open ad is wanted for the return; fetch one if the app holds none (e.g. the last
        // load failed).
        if (application.appOpenAd == null) {
            application.loadAppOpenAd();
        }
    }
}
