/*
 * Follows the app-open ad that ApplicationClass holds in appOpenAd, and its isAppOpenAdShown flag,
 * across activity stops and restarts. startUp waits for the startup load before each test. The
 * tests then check that the ad shows only when the process returns to the foreground over
 * MainActivity, that it is replaced after dismissal, and that it never shows over SplashActivity.
 * A further test checks that going to the background without an ad starts a load.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenFlowTest {
    private ApplicationClass app;

    /** Waits for the startup work (a background thread) and its posted load result. */
    @Before
    public void startUp() throws InterruptedException {
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // Up to 100 rounds of 50 ms (about 5 s of real time), each idling the main looper so the
        // posted result gets delivered; the loop ends early once an ad is held.
        for (int i = 0; i < 100 && app.appOpenAd == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startupAdIsShownOnceOnReturnToTheForegroundThenReplaced() {
        AppOpenAd loaded = app.appOpenAd;
        assertEquals("ca-app-pub-3940256099942544/9257395921", loaded.getAdUnitId());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(app.isAppOpenAdShown);

        // Stopping and restarting the only activity takes the process to the background and back,
        // which is what shows the ad.
        main.pause().stop();
        main.restart().start();
        assertTrue(app.isAppOpenAdShown);
        // shown, then dismissed: the next ad is loaded
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isAppOpenAdShown);
        assertNotNull(app.appOpenAd);
        assertNotSame(loaded, app.appOpenAd);

        // starting another activity in the foreground shows nothing
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(app.isAppOpenAdShown);
        // Their ads keep observing the shared connectivity report: closed, they aren't laid out.
        second.destroy();
        main.destroy();
    }

    @Test
    public void noAdIsShownOverSplashActivity() {
        AppOpenAd loaded = app.appOpenAd;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The same background-and-back cycle as above, but over the splash screen: the ad is
        // neither shown nor replaced.
        splash.pause().stop();
        splash.restart().start();

        assertFalse(app.isAppOpenAdShown);
        assertSame(loaded, app.appOpenAd);
    }

    @Test
    public void goingToTheBackgroundWithoutAnAdLoadsOne() {
        app.appOpenAd = null; // as after a failed load
        // A fresh observer's onStop reports FALSE through lifecycleObserver and, with no ad held,
        // starts a load.
        new AppLifecycleObserver(app).onStop(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, app.lifecycleObserver.getValue());
        assertNotNull(app.appOpenAd);
    }
}
