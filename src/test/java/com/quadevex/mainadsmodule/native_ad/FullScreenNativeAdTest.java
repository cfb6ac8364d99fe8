/*
 * Drives FullScreenNativeAd through Robolectric. A builder on a host activity starts the ad by
 * intent, and each test builds the started activity from that intent itself. The tests then check
 * its texts, its delayed close button, and when the dismiss callback fires. The dismiss listener
 * is a Kotlin function, so the lambdas return Unit.INSTANCE. The tests show that dismiss fires on
 * destroy after finishing, not on a close click or on rotation, and that each shown ad keeps its
 * own callback. They also show that an intent whose ad was closed reopens straight into finishing,
 * and that an empty NativeAdHolder finishes at once.
 */
package com.quadevex.mainadsmodule.native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.interstitialAd.fullscreenad.FullScreenNativeAd;
import com.quadevex.mainadsmodule.admob.interstitialAd.fullscreenad.FullScreenNativeAdBuilder;
import com.quadevex.mainadsmodule.native_ad.fullscreenad.NativeAdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenNativeAdTest {
    @Test
    public void builderOpensTheAdWhichOffersCloseAfterItsTimerAndReportsTheDismiss() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] dismissed = {false};
        // setTimer(1000) keeps the close button hidden for a second; showAd starts an activity on
        // the host rather than adding a view.
        new FullScreenNativeAdBuilder.Builder(host)
                .setNativeAd(new NativeAd("ca-app-pub-1/2"))
                .setTimer(1000)
                .setOnDismissListener(() -> {
                    dismissed[0] = true;
                    return Unit.INSTANCE;
                })
                .build()
                .showAd();

        // Robolectric only records the started activity, so it has to be built from this intent to
        // run.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenNativeAd.class.getName(), intent.getComponent().getClassName());
        ActivityController<FullScreenNativeAd> controller = Robolectric.buildActivity(FullScreenNativeAd.class, intent).setup();
        FullScreenNativeAd ad = controller.get();
        // 250 ms lets the first UI work run while staying well under the 1000 ms timer, so close
        // is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertEquals("Ad ca-app-pub-1/2", ((TextView) ad.findViewById(R.id.headlineText)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.btnCTA)).getText().toString());
        View close = ad.findViewById(R.id.btnClose);
        assertEquals(View.GONE, close.getVisibility());

        // A total of 1250 ms has now passed the 1000 ms timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, close.getVisibility());

        // Clicking close only finishes the activity; dismiss is reported once the controller
        // actually destroys it.
        close.performClick();
        assertTrue(ad.isFinishing());
        assertFalse(dismissed[0]);
        controller.pause().stop().destroy();
        assertTrue(dismissed[0]);
    }

    /**
     * Same flow as the first test but with no timer; each call records its own dismiss in the
     * given one-element array.
     */
    private static void show(AppCompatActivity host, String adUnitId, boolean[] dismissed) {
        new FullScreenNativeAdBuilder.Builder(host)
                .setNativeAd(new NativeAd(adUnitId))
                .setOnDismissListener(() -> {
                    dismissed[0] = true;
                    return Unit.INSTANCE;
                })
                .build()
                .showAd();
    }

    /**
     * Finishes and then runs the lifecycle down to destroy, as a real close would, which is when
     * dismiss is reported.
     */
    private static void close(ActivityController<FullScreenNativeAd> controller) {
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    @Test
    public void rotationKeepsTheAdShownAndReportsNoDismiss() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        boolean[] dismissed = {false};
        show(host.get(), "ca-app-pub-1/2", dismissed);
        ActivityController<FullScreenNativeAd> controller =
                Robolectric.buildActivity(FullScreenNativeAd.class, shadowOf(host.get()).getNextStartedActivity()).setup();

        // Recreation destroys the activity without finishing it; the new instance must still show
        // the same ad and report no dismiss.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(dismissed[0]);
        assertFalse(controller.get().isFinishing());
        assertEquals("Ad ca-app-pub-1/2", ((TextView) controller.get().findViewById(R.id.headlineText)).getText().toString());

        close(controller);
        assertTrue(dismissed[0]);
        host.destroy();
    }

    @Test
    public void eachShownAdReportsOnlyItsOwnDismiss() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        boolean[] first = {false};
        boolean[] second = {false};
        show(host.get(), "ca-app-pub-1/2", first);
        ActivityController<FullScreenNativeAd> below =
                Robolectric.buildActivity(FullScreenNativeAd.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        // A second ad is started while the first one is still open, so two instances exist at
        // once.
        show(host.get(), "ca-app-pub-1/3", second);
        ActivityController<FullScreenNativeAd> above =
                Robolectric.buildActivity(FullScreenNativeAd.class, shadowOf(host.get()).getNextStartedActivity()).setup();

        // Closing the top ad must fire only the second listener; the first fires only when its own
        // ad closes.
        close(above);
        assertFalse(first[0]);
        assertTrue(second[0]);
        close(below);
        assertTrue(first[0]);
        host.destroy();
    }

    @Test
    public void aClosedAdIsNotShownAgainWhenReopened() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        show(host.get(), "ca-app-pub-1/2", new boolean[1]);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        close(Robolectric.buildActivity(FullScreenNativeAd.class, intent).setup());

        // The same intent reused after its ad was closed must not show the ad again; the new
        // instance is already finishing.
        ActivityController<FullScreenNativeAd> reopened = Robolectric.buildActivity(FullScreenNativeAd.class, intent).setup();
        assertTrue(reopened.get().isFinishing());
        reopened.destroy();
        host.destroy();
    }

    @Test
    public void withNoAdItFinishesAtOnce() {
        // Clears the shared holder so the activity, built with no intent, has no ad to show.
        NativeAdHolder.INSTANCE.setNativeAd(null);

        FullScreenNativeAd ad = Robolectric.buildActivity(FullScreenNativeAd.class).setup().get();

        assertTrue(ad.isFinishing());
    }
}
