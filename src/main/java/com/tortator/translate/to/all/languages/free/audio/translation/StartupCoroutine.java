package com.tortator.translate.to.all.languages.free.audio.translation;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's startup work, launched by ApplicationClass on the background dispatcher.
 */
final class StartupCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ApplicationClass application;

    StartupCoroutine(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(application);
        return Unit.INSTANCE;
    }
}
