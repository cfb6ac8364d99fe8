/*
 * Exercises the native ad loaders on Robolectric's main looper: AdmobNativeAdvance and
 * NewFanNativeBannerLoader directly, and NativeBannerAdLoader through the ad settings that
 * configure writes to AdsSharedPreferences. Every callback appends to the shared results list, so
 * each test checks what arrived, and in what order, by the list's size and contents. Loads answer
 * only when a test advances the looper's clock, so every load is followed by idle or idleFor
 * before anything is asserted. JUnit builds a new instance for each test method, so results starts
 * empty every time.
 */
package com.quadevex.mainadsmodule.native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.AdmobNativeAdvance;
import com.quadevex.mainadsmodule.admob.nativeAd.adLoader.IAdLoadCallback;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.fan.nativeads.adLoader.NewFanNativeBannerLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeLoadersTest {
    /**
     * Both callbacks write here in the order they fire: loaded ads as objects, failures and errors
     * as strings.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Stores the NativeAd or the error string unchanged, so a failure test can compare the list
     * with the exact message.
     */
    private final IAdLoadCallback admobCallback = new IAdLoadCallback() {
        @Override
        public void onAdLoaded(NativeAd ad) {
            results.add(ad);
        }

        @Override
        public void onAdFailedToLoad(String error) {
            results.add(error);
        }
    };

    /**
     * Failures get the prefix "failed: " and errors the prefix "error: ", so a test can tell which
     * path was taken.
     */
    private final BannerAdCallbackListener bannerListener = new BannerAdCallbackListener() {
        @Override
        public void onAdLoaded(UnifiedNativeBannerAd ad) {
            results.add(ad);
        }

        @Override
        public void onAdFailedToLoad(String error) {
            results.add("failed: " + error);
        }

        @Override
        public void onError(String error) {
            results.add("error: " + error);
        }
    };

    /** Runs the main looper past the ad network's answer. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Advances the looper's clock by an exact amount, so a test can stop just before or just after
     * the refresh deadline.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void configure(String ad) {
        // Saves a two-element JSON array: the first object enables all ads with a default_duration
        // of 30000 ms, and the second is the "banner" placement, whose extra fields (is_renew,
        // keys) come from the argument.
        new AdsSharedPreferences(RuntimeEnvironment.getApplication()).saveAdsData(
                "[{\"is_all_enable\": true, \"default_duration\": 30000}, {\"name\": \"banner\", \"enable\": true, " + ad + "}]");
    }

    @Test
    public void admobNativeAdvanceLoadsAndDestroyClearsIt() {
        // The test expects the loaded ad's headline to be "Ad " followed by this unit id.
        AdmobNativeAdvance advance = new AdmobNativeAdvance(RuntimeEnvironment.getApplication(), "ca-app-pub-1/2");
        advance.setAdLoadCallback(admobCallback);
        advance.loadAd();
        idle();

        assertEquals(1, results.size());
        NativeAd ad = (NativeAd) results.get(0);
        assertEquals("Ad ca-app-pub-1/2", ad.getHeadline());
        // The loader keeps the delivered ad as its current ad; destroy drops it and also resets
        // the loaded flag.
        assertSame(ad, advance.getCurrentAd());
        assertTrue(advance.isAdLoaded());

        advance.destroy();
        assertNull(advance.getCurrentAd());
        assertFalse(advance.isAdLoaded());
    }

    @Test
    public void admobNativeAdvanceReportsTheFailureOfAnEmptyId() {
        // With an empty id, the failure text is exactly "No fill: empty ad unit id", and nothing
        // is kept as the current ad.
        AdmobNativeAdvance advance = new AdmobNativeAdvance(RuntimeEnvironment.getApplication(), "");
        advance.setAdLoadCallback(admobCallback);
        advance.loadAd();
        idle();

        // Comparing the whole list also proves that onAdLoaded never fired.
        assertEquals(List.of("No fill: empty ad unit id"), results);
        assertFalse(advance.isAdLoaded());
        assertNull(advance.getCurrentAd());
    }

    @Test
    public void newFanNativeBannerLoaderIsNotLoadedWhileItsNextAdLoads() {
        NewFanNativeBannerLoader loader = new NewFanNativeBannerLoader(RuntimeEnvironment.getApplication(), "123_456");
        loader.loadAd();
        idle();
        assertTrue(loader.isAdLoaded());

        // A second loadAd clears the loaded state at once, before the looper runs, so isAdLoaded
        // stays false until the next ad arrives.
        loader.loadAd();
        assertFalse(loader.isAdLoaded());
        idle();
        assertTrue(loader.isAdLoaded());
        loader.destroy();
    }

    @Test
    public void bannerLoaderLoadsRefreshesAfterTheDefaultDurationAndPausesWhileStopped() {
        // is_renew true is what makes the loader refresh after the default_duration configured
        // above.
        configure("\"is_renew\": true, \"keys\": [\"ca-app-pub-1/2\"]");
        Application app = RuntimeEnvironment.getApplication();

        NativeBannerAdLoader loader = new NativeBannerAdLoader(app, "banner");
        // The process lifecycle owner is passed here so the test can call onStop and onStart on it
        // later.
        loader.load(app, "banner", bannerListener, ProcessLifecycleOwner.get());
        idle();
        assertEquals(1, results.size());
        UnifiedNativeBannerAd.AdMobAd ad = (UnifiedNativeBannerAd.AdMobAd) results.get(0);
        assertEquals("Ad ca-app-pub-1/2", ad.getAdmobAd().getHeadline());
        assertTrue(loader.isLoaded());

        // The first idle took one second. Another 29 s leaves one result; the next second crosses
        // the 30000 ms default_duration, and the refreshed ad makes two.
        idleFor(29_000);
        assertEquals(1, results.size());
        idleFor(1_000);
        assertEquals(2, results.size());

        // the app's process leaves the foreground
        loader.onStop(ProcessLifecycleOwner.get());
        // Sixty seconds, two full durations, pass while stopped with no new result, so refresh is
        // paused, not just delayed.
        idleFor(60_000);
        assertEquals(2, results.size());

        // and returns to the foreground
        loader.onStart(ProcessLifecycleOwner.get());
        // After onStart, 30 s plus the one-second idle for the answer yield exactly one more ad.
        idleFor(30_000);
        idle();
        assertEquals(3, results.size());
        loader.destroy();
    }

    @Test
    public void bannerLoaderEndsWithTheScreenItLoadsFor() {
        configure("\"is_renew\": true, \"keys\": [\"ca-app-pub-1/2\"]");
        // The process lifecycle is a LifecycleRegistry here; its observer count before the load is
        // the baseline checked at the end.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = process.getObserverCount();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();

        // The activity serves as both context and lifecycle owner, and the loader is never
        // destroyed by the test.
        new NativeBannerAdLoader(screen.get(), "banner").load(screen.get(), "banner", bannerListener, screen.get());
        idle();
        assertEquals(1, results.size());

        // the screen closes without destroying its loader
        screen.destroy();
        // Once the activity is destroyed, 60 s bring no refresh, and the process lifecycle is back
        // to its baseline count, so any observer the loader added to it has been removed.
        idleFor(60_000);
        assertEquals(1, results.size());
        assertEquals(observers, process.getObserverCount());
    }

    @Test
    public void bannerLoaderLoadsAnAudienceNetworkBannerThroughNewFanNativeBannerLoader() {
        // No is_renew, and a key of the form "123_456"; with this placement the loader delivers a
        // FacebookAd.
        configure("\"keys\": [\"123_456\"]");

        // Uses the no-argument constructor and passes context and placement name only to load.
        new NativeBannerAdLoader().load(RuntimeEnvironment.getApplication(), "banner", bannerListener, ProcessLifecycleOwner.get());
        idle();

        assertEquals(1, results.size());
        UnifiedNativeBannerAd.FacebookAd ad = (UnifiedNativeBannerAd.FacebookAd) results.get(0);
        assertEquals("Ad 123_456", ad.getFanAd().getAdvertiserName());
    }
}
