/*
 * Implements the coroutine block as a plain Function2 so it can be handed to a Kotlin launch. It
 * runs straight through without suspending and returns Unit. It initializes MobileAds, reads the
 * bundled ads_config.json as UTF-8 text and gives it to AppInitializer, together with a callback
 * that posts loadAppOpenAd to the main looper.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.quadevex.mainadsmodule.AppInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's startup work, launched by ApplicationClass on the background dispatcher: ads SDK,
 * ads configuration, first app-open ad.
 */
final class StartupCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ApplicationClass application;

    StartupCoroutine(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(application);
        // The ads library stores the shipped ads configuration; the app-open ad is then loaded from
        // it, on the main thread as the ads SDK wants.
        try (InputStream config = application.getAssets().open("ads_config.json")) {
            new AppInitializer().init(application, new String(ByteStreamsKt.readBytes(config), StandardCharsets.UTF_8),
                    () -> new Handler(Looper.getMainLooper()).post(application::loadAppOpenAd));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the configuration is then not stored,
            // and no app-open ad load is triggered from here.
            Log.e("Startup", "ads_config.json not read", e);
        }
        return Unit.INSTANCE;
    }
}
