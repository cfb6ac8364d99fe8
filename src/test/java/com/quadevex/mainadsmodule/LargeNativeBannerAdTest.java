/*
 * Tests LargeNativeBannerAd set as the activity's content. For an enabled admob key it adds an
 * AdmobLargeNativeBanner child; for the "123_456" key it adds a NativeAdLayout; for a disabled
 * entry it hides itself and reports an error. Config goes through AppInitializer.init, and an
 * offline banner observes the shared AppInitializer._isConnected LiveData. The offline tests count
 * that LiveData's observers through reflection and fire the shadow ConnectivityManager's network
 * callbacks to bring the connection back. They check that repeated loads add only one observer,
 * that closing the screen removes it, and that the banner loads once it is both online and
 * resumed.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;

import com.facebook.ads.NativeAdLayout;
import com.quadevex.mainadsmodule.admob.nativeBanner.AdmobLargeNativeBanner;
import com.quadevex.mainadsmodule.interfaces.CallBack;
import com.quadevex.mainadsmodule.native_banner_ad.LargeNativeBannerAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LargeNativeBannerAdTest {
    /**
     * Kept so tests can pause, resume and destroy the screen, and so the After hook can destroy
     * it.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private LargeNativeBannerAd banner;
    private View loaded;
    private String error;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        // Set as the content view, so the banner becomes the parent the tests expect for the
        // loaded view.
        banner = new LargeNativeBannerAd(activity, null);
        activity.setContentView(banner);
        banner.setCallBack(new CallBack() {
            @Override
            public void onAdLoaded(View adView) {
                loaded = adView;
            }

            @Override
            public void onAdFailedToLoad(String message) {
                error = message;
            }
        });
    }

    @After
    public void closeScreen() {
        // Closed, the banner no longer follows the shared connectivity report.
        if (!activity.isDestroyed())
            controller.destroy();
    }

    /**
     * Each entry has type "nb" plus the caller's enable and keys fragment. Idling lets the work
     * that init posts finish before a test loads.
     */
    private void configure(String ad) {
        new AppInitializer().init(activity.getApplicationContext(),
                "[{\"is_all_enable\": true}, {\"name\": \"banner\", \"type\": \"nb\", " + ad + "}]", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) banner.findViewById(R.id.adtitle)).getText().toString();
    }

    private ConnectivityManager offline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is cleared before configure runs, so the next load finds no
        // connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        configure("\"enable\": true, \"keys\": [\"ca-app-pub-1/2\"]");
        return connectivityManager;
    }

    private void connectionReturns(ConnectivityManager connectivityManager) {
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            // Every registered network callback is told the network is available, then the clock
            // moves 1 s so the loads posted in response run.
            callback.onAvailable(connectivityManager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int connectivityObservers() throws Exception {
        // Reads LiveData's private mObservers map by field name to count its observers.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(AppInitializer._isConnected)).size();
    }

    @Test
    public void admobIdShowsTheAdmobBanner() {
        configure("\"enable\": true, \"keys\": [\"ca-app-pub-1/2\"]");
        banner.loadAd("banner", activity);
        // idleFor(1 s) rather than idle: the banner shows only after the clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(loaded instanceof AdmobLargeNativeBanner);
        assertEquals(banner, loaded.getParent());
        // The title view must hold "Ad " followed by the configured key.
        assertEquals("Ad ca-app-pub-1/2", title());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void audienceNetworkIdShowsTheFanBanner() {
        configure("\"enable\": true, \"keys\": [\"123_456\"]");
        banner.loadAd("banner", activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(loaded instanceof NativeAdLayout);
        assertEquals(banner, loaded.getParent());
        assertEquals("Ad 123_456", title());
    }

    @Test
    public void disabledAdReportsThroughTheCallBack() {
        configure("\"enable\": false, \"keys\": [\"ca-app-pub-1/2\"]");
        banner.loadAd("banner", activity);
        shadowOf(Looper.getMainLooper()).idle();

        // A disabled entry reports this exact message through the CallBack, loads no view and
        // leaves the banner GONE.
        assertEquals("Ad are disabled", error);
        assertNull(loaded);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void repeatedOfflineLoadsKeepOneConnectivityObserver() throws Exception {
        ConnectivityManager connectivityManager = offline();
        // Counted after configure, so any observers added by init are already included in before.
        int before = connectivityObservers();
        banner.loadAd("banner", activity);
        banner.loadAd("banner", activity);

        // Two offline loads add only one observer between them.
        assertEquals(before + 1, connectivityObservers());
        // Bringing the connection back at the end lets the pending load run.
        connectionReturns(connectivityManager);
    }

    @Test
    public void closingTheScreenReleasesTheConnectivityObserver() throws Exception {
        ConnectivityManager connectivityManager = offline();
        int before = connectivityObservers();
        banner.loadAd("banner", activity);
        // Full teardown; the After hook sees the activity destroyed and does not destroy it again.
        controller.pause().stop().destroy();

        assertEquals(before, connectivityObservers());
        connectionReturns(connectivityManager);
    }

    @Test
    public void connectionReturningWhilePausedLoadsOnResume() {
        ConnectivityManager connectivityManager = offline();
        banner.loadAd("banner", activity);
        controller.pause();
        connectionReturns(connectivityManager);
        // While the screen is paused, the returned connection loads nothing.
        assertNull(loaded);

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(loaded instanceof AdmobLargeNativeBanner);
    }

    @Test
    public void offlineStaysHiddenUntilTheConnectionReturns() {
        ConnectivityManager connectivityManager = offline();
        banner.loadAd("banner", activity);
        shadowOf(Looper.getMainLooper()).idle();

        // Offline, the banner stays GONE and reports neither a view nor an error, waiting for the
        // connection.
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(loaded);
        assertNull(error);

        connectionReturns(connectivityManager);

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(loaded instanceof AdmobLargeNativeBanner);
    }
}
