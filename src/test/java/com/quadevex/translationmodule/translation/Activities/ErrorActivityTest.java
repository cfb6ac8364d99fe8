/*
 * Starts ErrorActivity on Robolectric, sends system-bar insets to its R.id.main view, and checks
 * that the view's padding becomes exactly those insets.
 */
package com.quadevex.translationmodule.translation.Activities;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tortator.translate.to.all.languages.free.audio.translation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    @Test
    public void opensItsLayoutAndPadsMainByTheSystemBars() {
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        View main = activity.findViewById(R.id.main);

        // Each side gets a distinct value (left 1, top 2, right 3, bottom 4), so padding applied
        // to the wrong side fails the array comparison.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
        ViewCompat.dispatchApplyWindowInsets(main, insets);

        assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {main.getPaddingLeft(),
                main.getPaddingTop(), main.getPaddingRight(), main.getPaddingBottom()});
    }
}
