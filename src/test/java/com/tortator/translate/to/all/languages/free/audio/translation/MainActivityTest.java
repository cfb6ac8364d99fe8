/*
 * Loads the ad configuration shipped in the assets into AppInitializer, starts MainActivity and
 * lets the main looper run for a second. It then checks that the homeAd slot holds an AdmobNative
 * view and that both native ad slots show the loaded headline.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.admob.nativeAd.AdmobNative;
import com.quadevex.mainadsmodule.native_ad.NativeAd;
import com.quadevex.mainadsmodule.native_banner_ad.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsBothAdsFromTheShippedConfiguration() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (InputStream in = context.getAssets().open("ads_config.json")) {
            // The asset is passed as one UTF-8 string, and init, with its posted work idled below,
            // finishes before the activity is built.
            new AppInitializer().init(context, new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        }
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // One second of looper time passes the 300 ms delay the ad loaders post their results
        // with, so both ads have loaded before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        NativeAd homeAd = activity.findViewById(R.id.homeAd);
        NativeBannerAd homeBannerAd = activity.findViewById(R.id.homeBannerAd);
        assertTrue(homeAd.getChildAt(0) instanceof AdmobNative);
        // The headline is "Ad " followed by the ad unit id the ad was loaded with, which is how
        // NativeAd.getHeadline builds it.
        String title = "Ad ca-app-pub-3940256099942544/2247696110";
        assertEquals(title, ((TextView) homeAd.findViewById(R.id.adtitle)).getText().toString());
        assertEquals(title, ((TextView) homeBannerAd.findViewById(R.id.adtitle)).getText().toString());
        // Its ads keep observing the shared connectivity report: closed, they aren't laid out.
        controller.destroy();
    }
}
