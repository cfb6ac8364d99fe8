/*
 * Tests several interstitial wrappers. AppInterstitialAd is loaded and shown directly with a unit
 * id. MainInstantInterstitial and LoadingInterstitial are driven by call numbers checked against
 * the config's load_number and number. MainInterstitial loads and shows through one path for both
 * key kinds. AppSplashFANInterstitialAd is checked through its log output. Every callback appends
 * to one shared events list, so each test asserts the exact order of events; dialogs are checked
 * through ShadowDialog.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.quadevex.mainadsmodule.admob.interstitialAd.AppInterstitialAd;
import com.quadevex.mainadsmodule.admob.interstitialAd.AppSplashFANInterstitialAd;
import com.quadevex.mainadsmodule.admob.interstitialAd.InterstitialCallback;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.intersititial_ad.LoadingInterstitial;
import com.quadevex.mainadsmodule.intersititial_ad.MainInstantInterstitial;
import com.quadevex.mainadsmodule.intersititial_ad.builder.MainInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialsTest {
    private Activity activity;
    /**
     * Both callback adapters and the add helper write to this list, so events from the different
     * APIs are compared as the same plain strings.
     */
    private final List<String> events = new ArrayList<>();

    /** Records AppInterstitialAd's events. */
    private final InterstitialCallback admobEvents = new InterstitialCallback() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToShowFullScreenContent(String error) { events.add("failed: " + error); }
        public void onAdShowedFullScreenContent() { events.add("shown"); }
        public void onAdImpression() { events.add("impression"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdDismissedFullScreenContent() { events.add("dismissed"); }
    };

    /** Records the configured interstitials' events. */
    private final com.quadevex.mainadsmodule.interfaces.InterstitialCallback events2 =
            new com.quadevex.mainadsmodule.interfaces.InterstitialCallback() {
                public void onInterstitialLoaded() { events.add("loaded"); }
                public void onInterstitialShown() { events.add("shown"); }
                public void onInterstitialDismissed() { events.add("dismissed"); }
                public void onInterstitialFailed() { events.add("failed"); }
                public void onInterstitialError() { events.add("error"); }
            };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * enable is taken as a String so that it goes into the JSON as a literal. A showInterstitial
     * call numbered load_number, 1, loads; one numbered number, 2, shows.
     */
    private void configure(boolean allEnabled, String enable, String key) {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": " + allEnabled + "}, {\"name\": \"inter\", \"enable\": "
                + enable + ", \"keys\": [\"" + key + "\"], \"load_number\": 1, \"number\": 2}]");
    }

    /**
     * Runs only tasks already due; the 1.5 s wait before a show needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appInterstitialLoadsShowsAndIsDismissed() {
        // No config is saved here: AppInterstitialAd takes the unit id directly.
        AppInterstitialAd ad = new AppInterstitialAd();
        ad.setCallback(admobEvents);
        ad.load(activity, "ca-app-pub-1/2");
        idle();
        assertTrue(ad.isAdLoaded());

        // A single show yields shown, impression and dismissed in that order, and leaves the ad
        // unloaded so it cannot be shown twice.
        ad.show(activity);
        idle();

        assertEquals(Arrays.asList("loaded", "shown", "impression", "dismissed"), events);
        assertFalse(ad.isAdLoaded());
    }

    @Test
    public void appInterstitialReportsALoadFailureToTheCallbackGiven() {
        AppInterstitialAd ad = new AppInterstitialAd();
        // The load with an empty unit id fails, and the failure reaches the callback passed to
        // load through onAdFailedToShowFullScreenContent, which adds the "failed: " prefix.
        ad.load(activity, "", admobEvents);
        idle();

        assertEquals(Arrays.asList("failed: No fill: empty ad unit id"), events);
        assertFalse(ad.isAdLoaded());
    }

    @Test
    public void appInterstitialIsNoLongerLoadedWhenALaterLoadFails() {
        AppInterstitialAd ad = new AppInterstitialAd();
        ad.load(activity, "ca-app-pub-1/2", admobEvents);
        idle();
        // A failed later load clears the loaded state left by the earlier success.
        ad.load(activity, "", admobEvents);
        idle();

        assertEquals(Arrays.asList("loaded", "failed: No fill: empty ad unit id"), events);
        assertFalse(ad.isAdLoaded());
    }

    /** Load number 1 loads behind a loading dialog; show number 2 shows after 1.5 s. */
    private void loadAndShowInstant(String key) {
        configure(true, "true", key);
        MainInstantInterstitial ad = new MainInstantInterstitial(activity, "inter");
        ad.setInterstitialCallback(events2);

        // Call 1 matches load_number, so a loading dialog is open straight away and closes once
        // the load completes on idle.
        ad.showInterstitial(activity, "inter", 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertTrue(ad.isLoaded());

        // Call 2 matches number; the show waits 1.5 s, hence idleFor rather than idle.
        ad.showInterstitial(activity, "inter", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void instantInterstitialLoadsAndShowsAnAdmobAd() {
        loadAndShowInstant("ca-app-pub-1/2");
        // The admob key produces all three events: loaded, shown and dismissed.
        assertEquals(Arrays.asList("loaded", "shown", "dismissed"), events);
    }

    @Test
    public void instantInterstitialLoadsAndShowsAnAudienceNetworkAd() {
        loadAndShowInstant("123_456");
        // The "123_456" key, which the test name treats as Audience Network, reports no shown
        // event, only loaded and dismissed.
        assertEquals(Arrays.asList("loaded", "dismissed"), events);
    }

    @Test
    public void instantInterstitialLoadedTwiceLeavesNoDialogOnceShown() {
        configure(true, "true", "ca-app-pub-1/2");
        MainInstantInterstitial ad = new MainInstantInterstitial(activity, "inter");
        ad.setInterstitialCallback(events2);
        ad.showInterstitial(activity, "inter", 1);
        idle();
        // A second call numbered 1 after the ad has loaded must not leave a second dialog open.
        ad.showInterstitial(activity, "inter", 1);
        idle();

        ad.showInterstitial(activity, "inter", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Arrays.asList("loaded", "shown", "dismissed"), events);
        // One dialog was shown per call numbered 1, so two in all, and both must be closed by the
        // end.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    /** Load number 1 loads; show number 2 shows a loading dialog for 1.5 s, then the ad. */
    private void loadAndShowWithLoading(String key) {
        configure(true, "true", key);
        LoadingInterstitial ad = new LoadingInterstitial(activity, "inter");
        ad.setInterstitialCallback(events2);

        ad.showInterstitial(activity, "inter", 1);
        idle();
        assertTrue(ad.isLoaded());

        ad.showInterstitial(activity, "inter", 2);
        // LoadingInterstitial opens its dialog at the show call, not at the load call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void interstitialWithLoadingLoadsAndShowsAnAdmobAd() {
        loadAndShowWithLoading("ca-app-pub-1/2");
        assertEquals(Arrays.asList("loaded", "shown", "dismissed"), events);
    }

    @Test
    public void interstitialWithLoadingLoadsAndShowsAnAudienceNetworkAd() {
        loadAndShowWithLoading("123_456");
        assertEquals(Arrays.asList("loaded", "dismissed"), events);
    }

    /** A screen rotated or closed during the 1.5 s before the show keeps the ad for the next screen. */
    @Test
    public void interstitialsKeepTheirAdWhenTheScreenGoesDuringTheDelay() {
        configure(true, "true", "ca-app-pub-1/2");
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        MainInstantInterstitial instant = new MainInstantInterstitial(controller.get(), "inter");
        LoadingInterstitial withLoading = new LoadingInterstitial(controller.get(), "inter");
        instant.setInterstitialCallback(events2);
        withLoading.setInterstitialCallback(events2);
        instant.showInterstitial(controller.get(), "inter", 1);
        withLoading.showInterstitial(controller.get(), "inter", 1);
        idle();

        instant.showInterstitial(controller.get(), "inter", 2);
        withLoading.showInterstitial(controller.get(), "inter", 2);
        // The activity is destroyed inside the 1.5 s wait, so the pending shows must not run and
        // both wrappers keep their ads.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(instant.isLoaded() && withLoading.isLoaded());

        // withLoading's kept ad is shown on the test's other activity. The events hold two loads
        // but only one shown and dismissed, so the destroyed screen's show never ran.
        withLoading.showInterstitial(activity, "inter", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "dismissed"), events);
    }

    @Test
    public void disabledInterstitialsReportFailureAndLeaveNoDialog() {
        // Four ways to fail follow, each using a new wrapper: an entry disabled, a key the wrapper
        // does not recognise, an empty keys array, and all ads off.
        configure(true, "false", "ca-app-pub-1/2");
        MainInstantInterstitial instant = new MainInstantInterstitial(activity, "inter");
        instant.setInterstitialCallback(events2);
        instant.showInterstitial(activity, "inter", 1);

        configure(true, "true", "no-network-key");
        MainInstantInterstitial unknown = new MainInstantInterstitial(activity, "inter");
        unknown.setInterstitialCallback(events2);
        unknown.showInterstitial(activity, "inter", 1);

        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": true}, {\"name\": \"inter\", \"enable\": true, "
                + "\"keys\": [], \"load_number\": 1, \"number\": 2}]");
        MainInstantInterstitial noKeys = new MainInstantInterstitial(activity, "inter");
        noKeys.setInterstitialCallback(events2);
        noKeys.showInterstitial(activity, "inter", 1);

        configure(false, "true", "ca-app-pub-1/2");
        LoadingInterstitial withLoading = new LoadingInterstitial(activity, "inter");
        withLoading.setInterstitialCallback(events2);
        withLoading.showInterstitial(activity, "inter", 1);
        idle();

        // One "failed" event for each of the four cases.
        assertEquals(Arrays.asList("failed", "failed", "failed", "failed"), events);
        // Only three dialogs appear: each MainInstantInterstitial load call opened one, while
        // LoadingInterstitial opens none on load. All must end closed.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void mainInterstitialLoadsAndShowsBothNetworksThroughUnifiedInterstitialAd() {
        // The same MainInterstitial code handles both key kinds; after a show, showNumber returns
        // 2, the same value as the entry's number.
        for (String key : Arrays.asList("ca-app-pub-1/2", "123_456")) {
            configure(true, "true", key);
            MainInterstitial ad = new MainInterstitial(activity, "inter");
            // The success and error callbacks are Kotlin function types, so both go through add,
            // which returns Unit.
            ad.loadInterstitial(activity, "inter", () -> add("loaded"), error -> add(error));
            idle();
            ad.showInterstitial(activity, () -> add("dismissed"));
            idle();
            assertEquals(2, ad.showNumber());
        }

        assertEquals(Arrays.asList("loaded", "dismissed", "loaded", "dismissed"), events);
    }

    @Test
    public void mainInterstitialReportsAdsDataNotFoundWhenAdsAreOff() {
        configure(false, "true", "ca-app-pub-1/2");
        MainInterstitial ad = new MainInterstitial(activity, "inter");
        ad.loadInterstitial(activity, "inter", () -> add("loaded"), error -> add(error));
        idle();

        // With ads off the message is "ads data not found", while with no saved data it is "ad
        // data not found"; the tests pin both exact strings.
        assertEquals(Arrays.asList("ads data not found"), events);
    }

    @Test
    public void mainInterstitialWithNoSavedDataFailsOnceAndHasNothingToShowOrDestroy() {
        MainInterstitial ad = new MainInterstitial(activity, "inter");
        ad.loadInterstitial(activity, "inter", () -> add("loaded"), error -> add(error));
        idle();
        // With nothing loaded, show and destroy add no event.
        ad.showInterstitial(activity, () -> add("dismissed"));
        ad.destroy();

        assertEquals(Arrays.asList("ad data not found"), events);
    }

    @Test
    public void mainInterstitialWithNoKeysReportsAFailure() {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": true}, {\"name\": \"inter\", \"enable\": true, "
                + "\"keys\": []}]");
        MainInterstitial ad = new MainInterstitial(activity, "inter");
        ad.loadInterstitial(activity, "inter", () -> add("loaded"), error -> add(error));
        idle();

        // An entry with an empty keys array reports "Unsupported ad type".
        assertEquals(Arrays.asList("Unsupported ad type"), events);
    }

    /**
     * Returns Unit.INSTANCE so it can be used as the return value of a Kotlin function type.
     */
    private Unit add(String event) {
        events.add(event);
        return Unit.INSTANCE;
    }

    @Test
    public void splashAudienceNetworkInterstitialIsShownOnceLoaded() {
        // Built on the Application with the key given directly; no config is saved.
        AppSplashFANInterstitialAd ad = new AppSplashFANInterstitialAd(activity.getApplication(), "123_456");
        ad.load(activity);
        idle();
        // the listener is built once an ad exists and goes with the next load
        ad.setCallback();
        // The events of this second load are the ones that produce the logged sequence.
        ad.load(activity);
        idle();

        List<String> logs = new ArrayList<>();
        // Collects, in order, the messages logged under the tag AppFANInterstitial.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppFANInterstitial")) {
            logs.add(item.msg);
        }
        assertEquals(Arrays.asList("Interstitial ad is loaded and ready to be displayed!", "Interstitial ad displayed.",
                "Interstitial ad impression logged!", "Interstitial ad dismissed."), logs);
    }
}
