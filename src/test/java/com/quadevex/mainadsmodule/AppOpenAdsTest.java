/*
 * Tests the app-open dialogs InstantAppOpenAd and WelcomeScreen, and the AppOpen loader, against
 * the saved ads config. The cases are: an ad loaded and shown, ads switched off globally, an entry
 * with no key, an entry disabled, and a dialog built not cancelable. Each test saves a JSON config
 * through AdsSharedPreferences, builds a dialog on a fresh BaseActivity and calls showDialog. It
 * then drives the main looper so that posted load, show, dismiss and timer work runs before the
 * asserts. Results are read from three places: whether the dialog and its filler view are still
 * showing, whether the dismiss listener ran, and OpenAppSharedPref's from-open-ad flag.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quadevex.mainadsmodule.app_open.AppOpen;
import com.quadevex.mainadsmodule.app_open.InstantAppOpenAd;
import com.quadevex.mainadsmodule.app_open.OpenAppSharedPref;
import com.quadevex.mainadsmodule.app_open.WelcomeScreen;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenAdsTest {
    /**
     * setUp builds a new BaseActivity for every test, so dialogs and counters never carry over
     * from one test to the next.
     */
    private Activity activity;
    /**
     * listenerCalled records that the dismiss listener ran at all; listenerCalls counts its runs,
     * so a test can require exactly one.
     */
    private boolean listenerCalled;
    private int listenerCalls;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The config is a JSON array whose first object holds the global is_all_enable switch and
     * whose second is the app_open_ad entry with one key; only the entry's enable flag varies.
     */
    private void configure(boolean enable) {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": true}, {\"name\": \"app_open_ad\", \"enable\": "
                + enable + ", \"keys\": [\"ca-app-pub-1/3\"]}]");
    }

    /**
     * The dismiss listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
     */
    private InstantAppOpenAd instantAppOpenAd() {
        return new InstantAppOpenAd.Builder(activity).setLayout(new View(activity)).setOnDismissListener(() -> {
            listenerCalled = true;
            listenerCalls++;
            return Unit.INSTANCE;
        }).build();
    }

    private WelcomeScreen welcomeScreen() {
        return new WelcomeScreen.Builder(activity).setLayout(new View(activity)).build();
    }

    @Test
    public void instantAppOpenAdShowsTheAdOverTheFillerAndDismisses() {
        configure(true);
        InstantAppOpenAd dialog = instantAppOpenAd();
        dialog.showDialog();
        // load, then shown and dismissed, each posted
        shadowOf(Looper.getMainLooper()).idle();

        // A shown ad must close both the dialog and its filler and set the from-open-ad flag; the
        // disabled case in disabledAppOpenAdsCloseAfterTheirTimer leaves that flag false.
        assertFalse(dialog.isShowing());
        assertFalse(dialog.getFillerView().isShowing());
        assertTrue(listenerCalled);
        assertTrue(new OpenAppSharedPref(activity).getIsFromOpenAd());
    }

    @Test
    public void instantAppOpenAdLoadsNothingWhileAllAdsAreOff() {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": false}, {\"name\": \"app_open_ad\", "
                + "\"enable\": true, \"keys\": [\"ca-app-pub-1/3\"]}]");
        InstantAppOpenAd dialog = instantAppOpenAd();
        dialog.showDialog();
        // idle alone runs only tasks that are already due. Advancing 2000 ms lets the dialog's own
        // timer close it, as disabledAppOpenAdsCloseAfterTheirTimer shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertFalse(dialog.isShowing());
        // Exactly one listener call: the close must not report the dismissal twice.
        assertEquals(1, listenerCalls);
    }

    @Test
    public void instantAppOpenAdClosesWhenItsEntryHasNoKey() {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": true}, {\"name\": \"app_open_ad\", "
                + "\"enable\": true, \"keys\": []}]");
        InstantAppOpenAd dialog = instantAppOpenAd();
        dialog.showDialog();
        // With an empty keys array a plain idle is enough to close the dialog; no clock advance is
        // needed.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, listenerCalls);
    }

    @Test
    public void appOpenReportsAFailureWhenNoConfigIsSaved() {
        List<String> errors = new ArrayList<>();
        // No config is saved in this test, so "app_open_ad" has no entry to load from. Only
        // onAdFailedToLoad is overridden, and exactly one failure must arrive once the looper
        // drains.
        new AppOpen().loadAd(activity, "app_open_ad", new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                errors.add(loadAdError.getMessage());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
    }

    @Test
    public void welcomeScreenShowsTheAdAndDismisses() {
        configure(true);
        WelcomeScreen dialog = welcomeScreen();
        dialog.showDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // the filler came up once the ad was on screen, and went with it
        assertFalse(dialog.getFillerView().isShowing());
        // The welcome screen sets the same from-open-ad flag as the instant dialog.
        assertTrue(new OpenAppSharedPref(activity).getIsFromOpenAd());
    }

    @Test
    public void disabledAppOpenAdsCloseAfterTheirTimer() {
        configure(false);
        InstantAppOpenAd instant = instantAppOpenAd();
        instant.showDialog();
        WelcomeScreen welcome = welcomeScreen();
        welcome.showDialog();
        // With the entry disabled, a plain idle leaves both dialogs open; only their timers close
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(instant.isShowing());
        assertTrue(welcome.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertFalse(instant.isShowing());
        assertFalse(welcome.isShowing());
        assertTrue(listenerCalled);
        // The flag stays false because no ad was ever shown.
        assertFalse(new OpenAppSharedPref(activity).getIsFromOpenAd());
    }

    @Test
    public void appOpenDialogsKeepTheBuildersCancelableSetting() {
        configure(false);
        InstantAppOpenAd instant = new InstantAppOpenAd.Builder(activity).setLayout(new View(activity))
                .setCancelable(false).build();
        instant.showDialog();
        WelcomeScreen welcome = new WelcomeScreen.Builder(activity).setLayout(new View(activity))
                .setCancelable(false).build();
        welcome.showDialog();

        // On a dialog built with setCancelable(false), back press must leave it open.
        instant.onBackPressed();
        welcome.onBackPressed();

        assertTrue(instant.isShowing());
        assertTrue(welcome.isShowing());
        // their timers still close them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(instant.isShowing());
        assertFalse(welcome.isShowing());
    }
}
