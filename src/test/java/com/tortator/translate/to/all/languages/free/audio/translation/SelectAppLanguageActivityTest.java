/*
 * Runs SelectAppLanguageActivity under a plain Application and checks the language list, the
 * native ad card, search filtering and what confirming a language does. The helpers are used in
 * order: open feeds AppInitializer the shipped ad configuration, builds the activity and advances
 * the looper; list gives the RecyclerView a fixed size so it lays out rows; pick clicks the row
 * with a given name. The checks read the chosen language and the first-run flag back from
 * SharedPreferences and the default Locale.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevex.mainadsmodule.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectAppLanguageActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SelectAppLanguageActivity open(Intent intent) throws Exception {
        try (InputStream in = context.getAssets().open("ads_config.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as a single token.
            new AppInitializer().init(context, new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next(), null);
        }
        SelectAppLanguageActivity activity = Robolectric.buildActivity(SelectAppLanguageActivity.class, intent).setup().get();
        // past the ad network's answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Without an exact measure and layout the RecyclerView has no children, so getChildCount would
     * be 0 and both pick and getChildAt(0) would find nothing.
     */
    private RecyclerView list(SelectAppLanguageActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewLanguage);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /**
     * Only rows laid out within the 1080 × 1920 area are searched; a name with no such row clicks
     * nothing and does not fail.
     */
    private void pick(SelectAppLanguageActivity activity, String name) {
        RecyclerView recyclerView = list(activity);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View item = recyclerView.getChildAt(i);
            if (((TextView) item.findViewById(R.id.textViewLanguage)).getText().toString().equals(name)) {
                item.performClick();
            }
        }
    }

    @Test
    public void showsTheLanguagesAndTheBannerFromTheShippedConfiguration() throws Exception {
        SelectAppLanguageActivity activity = open(null);

        // 29 is the full count of languages listed while no search text is typed.
        assertEquals(29, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        TextView adTitle = activity.binding.selectAppLanguageNativeAd.findViewById(com.quadevex.mainadsmodule.R.id.adtitle);
        assertEquals("Ad ca-app-pub-3940256099942544/2247696110", adTitle.getText().toString());
        // No view with the placeholder id may remain once the ad has been shown.
        assertNull(activity.binding.selectAppLanguageNativeAd.findViewById(com.quadevex.mainadsmodule.R.id.placeholderText));
    }

    @Test
    public void adCardHidesWithoutAdConfiguration() {
        // Unlike open, nothing loads an ad configuration here, and the application is a plain
        // Application, so the card must end up hidden.
        SelectAppLanguageActivity activity = Robolectric.buildActivity(SelectAppLanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
    }

    @Test
    public void searchFiltersTheList() throws Exception {
        SelectAppLanguageActivity activity = open(null);
        activity.binding.etSearchLang.setText("ger");
        // Filtering may not finish in a single looper pass. The loop therefore waits up to 200 ×
        // 10 ms of real time, idling the main looper each round, until one row is left. Lowercase
        // "ger" must match "German", so the filter has to ignore case.
        for (int i = 0; i < 200 && activity.languageAdapter.getItemCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecyclerView recyclerView = list(activity);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals("German", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.textViewLanguage)).getText().toString());
    }

    @Test
    public void pickThenTickOpensMainAndEndsFirstTime() throws Exception {
        SelectAppLanguageActivity activity = open(null);
        pick(activity, "German");
        activity.binding.imageViewTick.performClick();

        // The language is kept in "app_preferences", while the first-run flag is kept in a
        // separate "AppPreferences" file.
        assertEquals("de", context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("selected_language", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedFromMenuReturnsResult2000() throws Exception {
        // No row is picked before the tick in this case.
        SelectAppLanguageActivity activity = open(new Intent(context, SelectAppLanguageActivity.class).putExtra("isFromMenu", true));
        activity.binding.imageViewTick.performClick();

        // Opened from the menu, the tick returns result code 2000 to the caller instead of
        // starting MainActivity.
        assertEquals(2000, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedLanguageIsAppliedOnTheNextStart() throws Exception {
        // commit stores the value synchronously, so it is already saved before open builds the
        // activity.
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("selected_language", "ja").commit();
        SelectAppLanguageActivity activity = open(null);

        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals("ja", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
