/*
 * Checks that NativeAdDialogHelper shows a dialog for an AdMob or Audience Network ad wrapped in
 * UnifiedNativeAd, fills its texts, and counts down in whole seconds before offering close. The
 * main looper is idled after each show so the dialog's posted work runs before
 * ShadowDialog.getLatestDialog is read.
 */
package com.quadevex.mainadsmodule.native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.native_ad.native_dialog.NativeAdDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdDialogHelperTest {
    @Test
    public void showsTheAdCountsDownAndThenOffersClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeAdDialogHelper helper = new NativeAdDialogHelper(activity);
        // With 5000 ms the timer reads 4 right after showing, then 3 a second later. After a
        // further 4000 ms, 5000 in all, the timer is hidden and close appears.
        helper.setCountTimer(5000);
        helper.showNativeAdDialog(new UnifiedNativeAd.AdMobAd(new NativeAd("ca-app-pub-1/2")));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad ca-app-pub-1/2", ((TextView) dialog.findViewById(R.id.adtitle)).getText().toString());
        TextView timer = dialog.findViewById(R.id.timerText);
        View close = dialog.findViewById(R.id.btnClose);
        assertEquals("4", timer.getText().toString());
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("3", timer.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        // The close button dismisses the dialog.
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsAnAudienceNetworkAdInTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new NativeAdDialogHelper(activity).showNativeAdDialog(
                new UnifiedNativeAd.FacebookAd(new com.facebook.ads.NativeAd(activity, "123_456")));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ad 123_456", ((TextView) dialog.findViewById(R.id.adtitle)).getText().toString());
        assertEquals("Sample ad from 123_456", ((TextView) dialog.findViewById(R.id.bodyText)).getText().toString());
        TextView button = dialog.findViewById(R.id.button);
        assertEquals("Install", button.getText().toString());
        assertTrue(button.isShown());
        // Without setCountTimer the countdown starts lower, at 2.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.timerText)).getText().toString());
    }
}
