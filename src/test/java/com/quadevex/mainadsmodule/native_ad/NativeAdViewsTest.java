/*
 * Covers NativeAd, NativeLargeAd, NativeRegularAd and NativeBannerAd hosted in a BaseActivity,
 * each configured through AppInitializer.init. The configuration is a JSON list whose first object
 * holds global settings and whose second is the ad named "ad". As the assertions show, the key
 * decides the result: "ca-app-pub-1/2" yields AdMob views, while "123_456" yields an Audience
 * Network NativeAdLayout. Every view reports through the shared CallBack. Loading is driven by the
 * activity lifecycle, by ConnectivityManager callbacks, by the shared AppInitializer._isConnected
 * value, and by renewal periods on the Robolectric clock.
 */
package com.quadevex.mainadsmodule.native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNative;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNativeLarge;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNativeRegular;
import com.quadevex.mainadsmodule.interfaces.CallBack;
import com.quadevex.mainadsmodule.native_banner_ad.NativeBannerAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdViewsTest {
    /**
     * Only created in setUp, never resumed, so each test moves it to resume itself; the first test
     * relies on loads waiting for that.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private final List<View> loaded = new ArrayList<>();
    private String error;
    /**
     * Keeps every loaded view in order and only the last failure message.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onAdLoaded(View adView) {
            loaded.add(adView);
        }

        @Override
        public void onAdFailedToLoad(String message) {
            error = message;
        }
    };

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(BaseActivity.class).create();
        activity = controller.get();
    }

    @After
    public void closeScreen() {
        // Its ads keep observing the shared connectivity report: closed, they aren't laid out.
        controller.destroy();
    }

    /** Stores a configuration whose ad "ad" is the given JSON members, as the host app would. */
    private void configure(String settings, String ad) {
        // The settings text is spliced after is_all_enable, so it must be empty or start with a
        // comma. For example, settings of ", \"x\": 1" give {"is_all_enable": true, "x": 1},
        // followed by {"name": "ad", "enable": true, ...}.
        new AppInitializer().init(activity.getApplicationContext(),
                "[{\"is_all_enable\": true" + settings + "}, {\"name\": \"ad\", \"enable\": true, " + ad + "}]", null);
        idle();
    }

    /** Runs the main looper past the ad network's answer. */
    private static void idle() {
        // One second covers the ad network's answer and any posted view work; renewal tests
        // advance the clock further by themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.adtitle)).getText().toString();
    }

    @Test
    public void nativeAdLoadsAfterResumeAndShowsTheAdInItsColours() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        NativeAd ad = new NativeAd(activity);
        ad.setTitleTextColor(Color.RED);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();
        // loadAd on an activity that is only created loads nothing yet.
        assertTrue(loaded.isEmpty());

        // Resuming the screen is what triggers the pending load.
        controller.start().resume().visible();
        idle();

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof AdmobNative);
        // The loaded AdmobNative is added as a child of the NativeAd, and a title colour set
        // before loading is still applied to it.
        assertEquals(ad, loaded.get(0).getParent());
        assertEquals("Ad ca-app-pub-1/2", title(ad));
        assertEquals(Color.RED, ((TextView) ad.findViewById(R.id.adtitle)).getCurrentTextColor());
        assertTrue(ad.isLoaded());
    }

    @Test
    public void renewingAdsLoadOncePerPeriodAfterANetworkChangeAndStopWhenPaused() {
        configure(", \"default_duration\": 20000", "\"keys\": [\"ca-app-pub-1/2\"], \"is_renew\": true, \"duration\": 20000");
        controller.start().resume().visible();
        NativeAd ad = new NativeAd(activity);
        NativeBannerAd banner = new NativeBannerAd(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(ad);
        layout.addView(banner);
        activity.setContentView(layout);
        ad.setCallBack(callBack);
        banner.setCallBack(callBack);
        ad.loadAd("ad", activity);
        banner.loadAd("ad", activity);
        idle();
        // Both views share the ad "ad", and each loads once.
        assertEquals(2, loaded.size());

        // a new default network: both load at once
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered network callback is told a network is available, and each view loads
        // again: 2 becomes 4.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onAvailable(connectivityManager.getActiveNetwork());
        }
        idle();
        assertEquals(4, loaded.size());

        // 21 s crosses one 20 s period, so each view renews exactly once: 4 becomes 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(6, loaded.size());

        // Once paused, 60 s, or three periods, bring no further loads.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(6, loaded.size());
    }

    @Test
    public void nativeAdShowsAnAudienceNetworkAdWithTheStoredButtonColour() {
        // button_color is given without a leading '#'; FF0000 must end up as a red background tint
        // on the install button.
        configure(", \"button_color\": \"FF0000\"", "\"keys\": [\"123_456\"]");
        controller.start().resume().visible();
        NativeAd ad = new NativeAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertTrue(loaded.get(0) instanceof NativeAdLayout);
        assertEquals("Ad 123_456", title(ad));
        TextView button = ad.findViewById(R.id.button);
        assertEquals("Install", button.getText().toString());
        assertEquals(Color.RED, button.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void nativeLargeAdOnlineShowsTheLargeAd() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        controller.start().resume().visible();
        NativeLargeAd ad = new NativeLargeAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertTrue(loaded.get(0) instanceof AdmobNativeLarge);
        assertEquals("Ad ca-app-pub-1/2", title(ad));
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void nativeLargeAdHiddenOfflineLoadsWhenConnectivityComesBack() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        // Set before configure so the first load happens while offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        configure("", "\"keys\": [\"123_456\"]");
        controller.start().resume().visible();
        NativeLargeAd ad = new NativeLargeAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        // Offline, the large ad hides itself and reports nothing, error included.
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(loaded.isEmpty());

        // Restores the network and notifies every callback; the ad then becomes visible and loads.
        shadowOf(connectivityManager).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onAvailable(connectivityManager.getActiveNetwork());
        }
        idle();

        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(loaded.get(0) instanceof NativeAdLayout);
        assertEquals("Ad 123_456", title(ad));
    }

    @Test
    public void nativeLargeAdLoadedTwiceRenewsOncePerPeriodAndStopsWhenPaused() {
        configure(", \"default_duration\": 20000", "\"keys\": [\"ca-app-pub-1/2\"], \"is_renew\": true, \"duration\": 20000");
        controller.start().resume().visible();
        NativeLargeAd ad = new NativeLargeAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        // Two loadAd calls give two reports, yet the later renewal adds only one: 2 becomes 3
        // after 20 s. A repeated load therefore doesn't start a second renewal.
        ad.loadAd("ad", activity);
        idle();
        assertEquals(2, loaded.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, loaded.size());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(3, loaded.size());
    }

    @Test
    public void nativeLargeAdLoadedAgainShowsItsAdAndStopsFollowingConnectivityOnceRemoved() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        controller.start().resume().visible();
        NativeLargeAd ad = new NativeLargeAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        // Each call loads and reports again, three in all, and the same ad stays shown.
        for (int i = 0; i < 3; i++) {
            ad.loadAd("ad", activity);
            idle();
        }
        assertEquals(3, loaded.size());
        assertEquals("Ad ca-app-pub-1/2", title(ad));

        // removed from the screen, it no longer loads when the connection drops and comes back
        activity.setContentView(new View(activity));
        // A drop followed by a return of the connection; the ad, no longer on screen, must not
        // react.
        AppInitializer._isConnected.setValue(false);
        AppInitializer._isConnected.setValue(true);
        idle();
        assertEquals(3, loaded.size());
    }

    @Test
    public void nativeRegularAdLoadsAnAdmobAd() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        controller.start().resume().visible();
        NativeRegularAd ad = new NativeRegularAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertTrue(loaded.get(0) instanceof AdmobNativeRegular);
        assertEquals("Ad ca-app-pub-1/2", title(ad));
    }

    @Test
    public void nativeRegularAdLoadsAnAudienceNetworkAd() {
        configure("", "\"keys\": [\"123_456\"]");
        controller.start().resume().visible();
        NativeRegularAd ad = new NativeRegularAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertTrue(loaded.get(0) instanceof NativeAdLayout);
        assertEquals("Ad 123_456", title(ad));
    }

    @Test
    public void nativeRegularAdLoadedTwiceLoadsOncePerConnectivityReport() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        controller.start().resume().visible();
        NativeRegularAd ad = new NativeRegularAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        ad.loadAd("ad", activity);
        idle();
        assertEquals(2, loaded.size());

        // One connectivity report yields exactly one more load, even though loadAd was called
        // twice: 2 becomes 3.
        AppInitializer._isConnected.setValue(true);
        idle();
        assertEquals(3, loaded.size());
    }

    @Test
    public void nativeRegularAdDisabledHidesAndReports() {
        // The ad entry has enable set to false.
        new AppInitializer().init(activity.getApplicationContext(),
                "[{\"is_all_enable\": true}, {\"name\": \"ad\", \"enable\": false, \"keys\": [\"ca-app-pub-1/2\"]}]", null);
        idle();
        controller.start().resume().visible();
        NativeRegularAd ad = new NativeRegularAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertEquals(View.GONE, ad.getVisibility());
        // A disabled ad hides the view and fails with this message instead of loading.
        assertEquals("ad data not found", error);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void nativeBannerAdLoadsAnAudienceNetworkBanner() {
        configure("", "\"keys\": [\"123_456\"]");
        controller.start().resume().visible();
        NativeBannerAd ad = new NativeBannerAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        idle();

        assertTrue(loaded.get(0) instanceof NativeAdLayout);
        // The banner's NativeAdLayout is placed directly inside the NativeBannerAd.
        assertEquals(ad, loaded.get(0).getParent());
        assertEquals("Ad 123_456", title(ad));
    }

    @Test
    public void nativeBannerAdShowsItsAdAfterTwoNetworkReportsInARow() {
        configure("", "\"keys\": [\"ca-app-pub-1/2\"]");
        controller.start().resume().visible();
        NativeBannerAd ad = new NativeBannerAd(activity);
        activity.setContentView(ad);
        ad.setCallBack(callBack);
        ad.loadAd("ad", activity);
        // each report loads again, the second before the first load's placeholder is shown
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onAvailable(connectivityManager.getActiveNetwork());
            callback.onAvailable(connectivityManager.getActiveNetwork());
        }
        idle();

        // After two back-to-back reports and a single idle, the ad still ends up showing its
        // title.
        assertEquals("Ad ca-app-pub-1/2", title(ad));
    }
}
