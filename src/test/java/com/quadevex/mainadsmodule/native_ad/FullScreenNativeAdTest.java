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
        new FullScreenNativeAdBuilder.Builder(host)
                .setNativeAd(new NativeAd("ca-app-pub-1/2"))
                .setTimer(1000)
                .setOnDismissListener(() -> {
                    dismissed[0] = true;
                    return Unit.INSTANCE;
                })
                .build()
                .showAd();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenNativeAd.class.getName(), intent.getComponent().getClassName());
        ActivityController<FullScreenNativeAd> controller = Robolectric.buildActivity(FullScreenNativeAd.class, intent).setup();
        FullScreenNativeAd ad = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertEquals("Ad ca-app-pub-1/2", ((TextView) ad.findViewById(R.id.headlineText)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.btnCTA)).getText().toString());
        View close = ad.findViewById(R.id.btnClose);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertTrue(ad.isFinishing());
        assertFalse(dismissed[0]);
        controller.pause().stop().destroy();
        assertTrue(dismissed[0]);
    }

    @Test
    public void withNoAdItFinishesAtOnce() {
        NativeAdHolder.INSTANCE.setNativeAd(null);

        FullScreenNativeAd ad = Robolectric.buildActivity(FullScreenNativeAd.class).setup().get();

        assertTrue(ad.isFinishing());
    }
}
