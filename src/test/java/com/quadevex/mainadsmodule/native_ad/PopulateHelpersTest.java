/*
 * Checks that the native ad view helpers (large native, native banner, their Builder variants in
 * ad_builder, and the full-screen view) fill the title, body and call-to-action from either
 * network's ad wrapper. They must also tint the button with the colour stored in the ad settings.
 * setUp stores button_color "FF5722" and builds one ad of each kind before every test, so most
 * checks expect STORED; the last test overwrites the setting with an empty value to see each
 * network's default colour. All view checks go through assertFilled, which takes the title and
 * button ids because the full view uses different ids. A separate test checks that the
 * call-to-action text animation stops once its activity is destroyed.
 */
package com.quadevex.mainadsmodule.native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.quadevex.mainadsmodule.native_ad.apopulate_view.NativeAdPopulateLargeNativeAd;
import com.quadevex.mainadsmodule.native_ad.apopulate_view.PopulateNativeBannerAd;
import com.quadevex.mainadsmodule.native_ad.fullscreenad.NativeAdPopulateFullView;
import com.quadevex.mainadsmodule.utills.AnimationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopulateHelpersTest {
    /**
     * The colour stored in setUp, which has no "#"; the helpers must turn the stored text into
     * this same int.
     */
    private static final int STORED = Color.parseColor("#FF5722");

    private Context context;
    private NativeAd admobAd;
    private com.facebook.ads.NativeAd fanAd;
    private NativeBannerAd fanBannerAd;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The layouts are inflated with this application context, so this theme is the one their
        // attributes resolve against.
        context.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        store("\"button_color\": \"FF5722\"");
        // The ads are built from unit ids, and every expected text below is derived from these
        // ids.
        admobAd = new NativeAd("ca-app-pub-1/2");
        fanAd = new com.facebook.ads.NativeAd(context, "123_456");
        fanBannerAd = new NativeBannerAd(context, "123_456");
    }

    private void store(String settings) {
        // Wraps the given fields as the only object of a JSON array, the form saveAdsData is given
        // throughout these tests.
        new AdsSharedPreferences(context).saveAdsData("[{" + settings + "}]");
    }

    /** A text view that counts the text sizes set on it, as the CTA animation does. */
    public static class CountingTextView extends TextView {
        /**
         * Counts calls since creation or since the test last reset it to zero.
         */
        int sizes;

        public CountingTextView(Context context) {
            super(context);
        }

        @Override
        public void setTextSize(float size) {
            // The count is raised before delegating, so every call is counted whatever size it
            // sets.
            sizes++;
            super.setTextSize(size);
        }
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Title, body and button texts of the ad's network, and the button tinted with the given colour.
     */
    private static void assertFilled(View view, int titleId, int buttonId, String title, String body, int colour) {
        assertEquals(title, text(view, titleId).getText().toString());
        assertEquals(body, text(view, R.id.bodyText).getText().toString());
        TextView button = text(view, buttonId);
        // Both networks' wrappers give the button the text "Install".
        assertEquals("Install", button.getText().toString());
        // Compares the default colour of the button's background tint, not its text colour.
        assertEquals(colour, button.getBackgroundTintList().getDefaultColor());
    }

    private static void assertAdmob(View view, int titleId, int buttonId) {
        // Expected AdMob texts: "Ad " plus the unit id for the title, and "Sample ad from " plus
        // the id for the body.
        assertFilled(view, titleId, buttonId, "Ad ca-app-pub-1/2", "Sample ad from ca-app-pub-1/2", STORED);
    }

    private static void assertFan(View view, int titleId, int buttonId) {
        assertFilled(view, titleId, buttonId, "Ad 123_456", "Sample ad from 123_456", STORED);
    }

    @Test
    public void largeNativeAdFillsBothNetworks() {
        NativeAdPopulateLargeNativeAd helper = new NativeAdPopulateLargeNativeAd();
        assertAdmob(helper.getAdView(context, new UnifiedNativeAd.AdMobAd(admobAd)), R.id.adtitle, R.id.button);
        assertFan(helper.getAdView(context, new UnifiedNativeAd.FacebookAd(fanAd)), R.id.adtitle, R.id.button);
    }

    @Test
    public void nativeBannerFillsBothNetworks() {
        PopulateNativeBannerAd helper = new PopulateNativeBannerAd();
        // The banner helper takes UnifiedNativeBannerAd wrappers; on the Audience Network side
        // that wraps a NativeBannerAd rather than a NativeAd.
        assertAdmob(helper.getAdView(context, new UnifiedNativeBannerAd.AdMobAd(admobAd)), R.id.adtitle, R.id.button);
        assertFan(helper.getAdView(context, new UnifiedNativeBannerAd.FacebookAd(fanBannerAd)), R.id.adtitle, R.id.button);
    }

    @Test
    public void nativeBannerRegistersItsTitleAsTheHeadline() {
        View view = new PopulateNativeBannerAd().getAdView(context, new UnifiedNativeBannerAd.AdMobAd(admobAd));
        // Relies on the nesting root, then its first child, then that child's first child, which
        // is the NativeAdView.
        NativeAdView adView = (NativeAdView) ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0);
        // assertSame proves the registered headline view is the very adtitle TextView, not merely
        // one with the same text.
        assertSame(text(view, R.id.adtitle), adView.getHeadlineView());
    }

    @Test
    public void largeNativeAdBuilderFillsBothNetworks() {
        // The Builder shares its simple name with the imported helper, hence the full name;
        // setContext and setAd must come before build, and getAdView then takes no arguments.
        assertAdmob(new com.quadevex.mainadsmodule.native_ad.apopulate_view.ad_builder.NativeAdPopulateLargeNativeAd.Builder()
                .setContext(context).setAd(new UnifiedNativeAd.AdMobAd(admobAd)).build().getAdView(), R.id.adtitle, R.id.button);
        assertFan(new com.quadevex.mainadsmodule.native_ad.apopulate_view.ad_builder.NativeAdPopulateLargeNativeAd.Builder()
                .setContext(context).setAd(new UnifiedNativeAd.FacebookAd(fanAd)).build().getAdView(), R.id.adtitle, R.id.button);
    }

    @Test
    public void nativeBannerBuilderFillsBothNetworks() {
        assertAdmob(new com.quadevex.mainadsmodule.native_ad.apopulate_view.ad_builder.PopulateNativeBannerAd.Builder()
                .setContext(context).setAd(new UnifiedNativeBannerAd.AdMobAd(admobAd)).build().getAdView(), R.id.adtitle, R.id.button);
        assertFan(new com.quadevex.mainadsmodule.native_ad.apopulate_view.ad_builder.PopulateNativeBannerAd.Builder()
                .setContext(context).setAd(new UnifiedNativeBannerAd.FacebookAd(fanBannerAd)).build().getAdView(), R.id.adtitle, R.id.button);
    }

    @Test
    public void fullViewFillsBothNetworks() {
        NativeAdPopulateFullView helper = new NativeAdPopulateFullView();
        // The full-screen layout uses headlineText and btnCTA instead of adtitle and button.
        assertAdmob(helper.getAdView(context, new UnifiedNativeAd.AdMobAd(admobAd)), R.id.headlineText, R.id.btnCTA);
        assertFan(helper.getAdView(context, new UnifiedNativeAd.FacebookAd(fanAd)), R.id.headlineText, R.id.btnCTA);
    }

    @Test
    public void ctaAnimationStopsWhenItsScreenCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The view is set as the activity's content, so the animation runs on a view attached to a
        // live screen.
        CountingTextView button = new CountingTextView(screen.get());
        screen.get().setContentView(button);
        AnimationUtils.applyTextScaleAnimation(button, 500);
        // Five seconds of looper time must bring at least one text size change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(button.sizes > 0);

        screen.destroy();
        // The first five seconds after destroy let any step already scheduled run out before the
        // counter is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        button.sizes = 0;
        // No size change in a further five seconds shows the animation has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, button.sizes);
    }

    @Test
    public void withNoStoredColourEachNetworkKeepsItsDefaultButton() {
        // With an empty colour, the AdMob view keeps R.color.ad_button and the Audience Network
        // view keeps R.color.ButtonText, so the defaults differ by network.
        store("\"button_color\": \"\"");
        NativeAdPopulateLargeNativeAd helper = new NativeAdPopulateLargeNativeAd();
        assertFilled(helper.getAdView(context, new UnifiedNativeAd.AdMobAd(admobAd)), R.id.adtitle, R.id.button,
                "Ad ca-app-pub-1/2", "Sample ad from ca-app-pub-1/2", ContextCompat.getColor(context, R.color.ad_button));
        assertFilled(helper.getAdView(context, new UnifiedNativeAd.FacebookAd(fanAd)), R.id.adtitle, R.id.button,
                "Ad 123_456", "Sample ad from 123_456", ContextCompat.getColor(context, R.color.ButtonText));
    }
}
