/*
 * Tests AdaptiveBannerAd and MediumBannerAd under a saved banner config. When enabled, each
 * delivers its AdView to the callback wrapped in a FrameLayout, and does so again each time that
 * AdView reloads. When either switch is off, each reports "ad data not found". Both builders use
 * the config name "banner", and every callback result, whether a view or an error string, goes
 * into one shared results list in arrival order.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quadevex.mainadsmodule.banner.AdaptiveBannerAd;
import com.quadevex.mainadsmodule.banner.MediumBannerAd;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannersTest {
    private Activity activity;
    /**
     * Holds containers from onAdLoaded and error strings from onAdFailed in the order they arrive;
     * the tests cast the entries by position.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * allEnabled sets the global is_all_enable switch and enable sets the banner entry's flag; a
     * load needs both to be true.
     */
    private void configure(boolean allEnabled, boolean enable) {
        new AdsSharedPreferences(activity).saveAdsData("[{\"is_all_enable\": " + allEnabled + "}, {\"name\": \"banner\", \"enable\": "
                + enable + ", \"keys\": [\"ca-app-pub-1/4\"]}]");
    }

    private AdaptiveBannerAd adaptive() {
        return new AdaptiveBannerAd.Builder(activity).setAdUnitId("banner").setAdCallback(new AdaptiveBannerAd.AdCallback() {
            public void onAdLoaded(View adView) { results.add(adView); }
            public void onAdFailed(String error) { results.add(error); }
            public void onAdClicked() { }
            public void onAdClosed() { }
            public void onAdImpression() { }
            public void onAdOpened() { }
        }).build();
    }

    private MediumBannerAd medium() {
        return new MediumBannerAd.Builder(activity).setAdUnitId("banner").setAdCallback(new MediumBannerAd.AdCallback() {
            public void onAdLoaded(View adView) { results.add(adView); }
            public void onAdFailed(String error) { results.add(error); }
            public void onAdClicked() { }
            public void onAdClosed() { }
            public void onAdImpression() { }
            public void onAdOpened() { }
        }).build();
    }

    /** The one result delivered: a container holding the AdView of the configured unit. */
    private void assertContainerDelivered() {
        assertEquals(1, results.size());
        // The AdView is the container's first child. Its unit id must be the key from the config,
        // not the name "banner" passed to setAdUnitId.
        AdView adView = (AdView) ((FrameLayout) results.get(0)).getChildAt(0);
        assertEquals("ca-app-pub-1/4", adView.getAdUnitId());
    }

    @Test
    public void adaptiveBannerDeliversItsContainer() {
        configure(true, true);
        // The load completes only after the main looper is idled.
        adaptive().loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertContainerDelivered();
    }

    @Test
    public void mediumBannerDeliversItsContainer() {
        configure(true, true);
        medium().loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertContainerDelivered();
    }

    @Test
    public void bannersHandTheirAdViewOnInANewContainerWhenItLoadsAgain() {
        configure(true, true);
        adaptive().loadAd();
        medium().loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The test relies on results arriving in call order: index 0 comes from the adaptive
        // banner, index 1 from the medium one.
        AdView adaptiveView = (AdView) ((FrameLayout) results.get(0)).getChildAt(0);
        AdView mediumView = (AdView) ((FrameLayout) results.get(1)).getChildAt(0);

        // The delivered AdViews are reloaded directly, bypassing the wrappers, and the wrappers'
        // callbacks must still hear of it.
        adaptiveView.loadAd(new AdRequest.Builder().build());
        mediumView.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();

        // Two reloads add two more results. Each holds the very same AdView instance as before,
        // checked by assertSame.
        assertEquals(4, results.size());
        assertSame(adaptiveView, ((FrameLayout) results.get(2)).getChildAt(0));
        assertSame(mediumView, ((FrameLayout) results.get(3)).getChildAt(0));
    }

    @Test
    public void bannersReportAdDataNotFoundWhenOff() {
        configure(true, false);
        adaptive().loadAd();
        configure(false, true);
        medium().loadAd();

        // No looper idle comes before this assert, so the switched-off report arrives
        // synchronously inside loadAd, for the entry-off case and the all-off case alike.
        assertEquals(Arrays.asList("ad data not found", "ad data not found"), results);
    }
}
