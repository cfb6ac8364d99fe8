/*
 * Runs the ads module's configuration path under Robolectric with a plain Application, so no app
 * start-up interferes. Each test stores a JSON array through AppInitializer and reads it back
 * through AdStatusManager and AdsRepository. CONFIG is a template whose %s fills the global
 * is_all_enable switch, with one complete entry and one that has only a name and enable. The tests
 * pin down how the global switch, name case, missing fields, an empty store and malformed JSON
 * behave, and that connectivity follows the system's network callbacks.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quadevex.mainadsmodule.data.ad_status.AdPosition;
import com.quadevex.mainadsmodule.data.ad_status.AdStatusManager;
import com.quadevex.mainadsmodule.data.ad_status.AdType;
import com.quadevex.mainadsmodule.data.repository.AdsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsConfigTest {
    /**
     * The second entry lacks type, position and keys, which missingNameOrFieldsGiveNoAd reads back
     * as a null type and an UNSPECIFIED position.
     */
    private static final String CONFIG = "[{\"is_all_enable\": %s}, "
            + "{\"name\": \"home_native\", \"type\": \"n\", \"position\": \"Top\", \"enable\": true, \"keys\": [\"ca-app-pub-1/2\"]}, "
            + "{\"name\": \"exit\", \"enable\": true}]";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores config through init with no completion callback and returns the shared manager, which
     * reads what was stored.
     */
    private AdStatusManager store(String config) {
        new AppInitializer().init(context, config, null);
        return AdStatusManager.getInstance(context);
    }

    @Test
    public void shippedConfigurationIsStoredAndLookedUp() throws Exception {
        String json;
        try (InputStream in = context.getAssets().open("ads_config.json")) {
            // The \A delimiter matches only the start of input, so next() returns the whole file
            // as one token.
            json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // An array, so the lambda can change it; it is set when init reports completion, after the
        // main looper has run.
        boolean[] initialized = {false};
        new AppInitializer().init(context, json, () -> initialized[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(initialized[0]);
        // init also publishes connectivity, and with Robolectric's default active network it reads
        // as true.
        assertEquals(Boolean.TRUE, AppInitializer._isConnected.getValue());
        AdStatusManager.AdStatus status = AdStatusManager.getInstance(context).getAdStatus("splash_screen");
        assertEquals(AdType.NATIVE_BANNER, status.getType());
        assertTrue(status.isEnabled());
        // AdsRepository parses the same JSON on its own, apart from what init stored.
        AdsRepository repository = new AdsRepository(json);
        for (String name : new String[]{"home_native", "home_native_banner", "app_open", "interstitial"}) {
            assertTrue(name, repository.getDataByName(name).isEnable());
        }
    }

    @Test
    public void allAdsSwitchOverridesEachAd() {
        // With is_all_enable false, the entry's own enable true is overridden, but its type is
        // still read.
        AdStatusManager manager = store(String.format(CONFIG, "false"));

        assertFalse(manager.isAdEnabled("home_native"));
        assertEquals(AdType.NATIVE, manager.getAdType("home_native"));
        assertFalse(new AdsRepository(String.format(CONFIG, "false")).isAllAdsEnabled());
    }

    @Test
    public void onlyTheTypeLookupIgnoresCase() {
        AdStatusManager manager = store(String.format(CONFIG, "true"));

        // Only getAdType matches names without case; isAdEnabled, getAdPosition and AdsRepository
        // need the exact name.
        assertEquals(AdType.NATIVE, manager.getAdType("HOME_NATIVE"));
        assertFalse(manager.isAdEnabled("HOME_NATIVE"));
        assertNull(manager.getAdPosition("HOME_NATIVE"));
        assertEquals(AdPosition.TOP, manager.getAdPosition("home_native"));
        assertNull(new AdsRepository(String.format(CONFIG, "true")).getDataByName("HOME_NATIVE"));
    }

    @Test
    public void missingNameOrFieldsGiveNoAd() {
        AdStatusManager manager = store(String.format(CONFIG, "true"));

        // An unknown name gives a null type and position and counts as disabled.
        assertNull(manager.getAdType("splash"));
        assertNull(manager.getAdPosition("splash"));
        assertFalse(manager.isAdEnabled("splash"));
        // An entry with no type gives null, but a missing position gives UNSPECIFIED rather than
        // null.
        assertNull(manager.getAdType("exit"));
        assertEquals(AdPosition.UNSPECIFIED, manager.getAdPosition("exit"));
        assertNull(new AdsRepository(String.format(CONFIG, "true")).getDataByName("splash"));
    }

    @Test
    public void emptyConfigurationDisablesAds() {
        // Nothing is stored in this test, so the manager starts with no data.
        AdStatusManager manager = AdStatusManager.getInstance(context);

        assertFalse(manager.isAdDataExist(context));
        assertFalse(manager.isAllAdsEnabled());
        assertFalse(manager.isAdEnabled("home_native"));
        assertFalse(new AdsRepository("").isAllAdsEnabled());
    }

    @Test
    public void malformedConfigurationFindsNoAd() {
        // Cut off in the middle of a value: the stored manager still reports all ads enabled yet
        // finds no single ad, while the repository treats the whole configuration as off.
        AdStatusManager manager = store("[{\"is_all_enable\": tru");
        AdsRepository repository = new AdsRepository("[{\"is_all_enable\": tru");

        assertTrue(manager.isAllAdsEnabled());
        assertFalse(manager.isAdEnabled("home_native"));
        assertFalse(repository.isAllAdsEnabled());
        assertNull(repository.getDataByName("home_native"));
        // Even with nothing parsed, the repository still answers with a default duration of 30000.
        assertEquals(30000, repository.getDefaultDuration());
    }

    @Test
    public void connectivityFollowsTheSystem() {
        store(String.format(CONFIG, "true"));
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls onLost on every callback the module registered, as the system would when the
        // network drops.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onLost(connectivityManager.getActiveNetwork());
        }
        // Idles the main looper so any posted update is applied before the value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, AppInitializer._isConnected.getValue());
    }
}
