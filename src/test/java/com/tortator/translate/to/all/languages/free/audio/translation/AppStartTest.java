/*
 * Starts SplashActivity and checks where it hands on: to SelectAppLanguageActivity on a first
 * start, and to MainActivity once "isFirstTime" in "AppPreferences" is false. The first test also
 * checks that lifecycleObserver reports TRUE once the process has come to the foreground.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startRunsTheApplicationAndSplashHandsOn() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // Without this set-up, the process lifecycle would send no foreground event and
        // lifecycleObserver would not become TRUE.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectAppLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the registered process observer saw the app come to the foreground
        assertEquals(Boolean.TRUE, app.lifecycleObserver.getValue());
    }

    @Test
    public void splashGoesToMainOnceTheLanguageWasChosen() {
        // commit writes synchronously, so the splash screen reads false when it starts; 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", 0).edit()
                .putBoolean("isFirstTime", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No idle is needed here: the started intent is already recorded once setup returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
