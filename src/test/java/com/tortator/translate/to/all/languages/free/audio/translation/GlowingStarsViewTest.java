/*
 * Draws the view once onto a canvas whose two drawBitmap overloads record each paint's alpha
 * instead of drawing anything. It then checks that exactly eight bitmaps were drawn, that each
 * star's size lies in (0, 40], and that the i-th alpha matches the i-th star's phase at some
 * millisecond between the clock readings taken around draw.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlowingStarsViewTest {
    @Test
    public void drawsEightSmallStarsEachWithTheAlphaOfItsPhase() {
        GlowingStarsView view = new GlowingStarsView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 600, 400);
        List<Integer> alphas = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                alphas.add(paint.getAlpha());
            }

            @Override // the path Robolectric's legacy graphics takes
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                alphas.add(paint.getAlpha());
            }
        };

        // The view reads the clock while drawing, so the test brackets draw with two readings and
        // accepts an alpha that fits any millisecond in between.
        long before = System.currentTimeMillis();
        view.draw(canvas);
        long after = System.currentTimeMillis();

        assertEquals(8, alphas.size());
        for (int i = 0; i < 8; i++) {
            Star star = (Star) view.stars.get(i);
            assertTrue("star " + i + " size " + star.size, star.size > 0 && star.size <= 40);
            boolean matches = false;
            for (long t = before; t <= after; t++) {
                // Example: phase 500 with t % 2000 = 1000 gives starTime 1500, sin(0.75π) ≈ 0.707,
                // and alpha (int)(0.707 × 255) = 180.
                long starTime = (t % 2000L + star.phase) % 2000L;
                double alpha = Math.max(0, Math.min(1, Math.sin(starTime / 2000.0F * Math.PI)));
                matches |= alphas.get(i) == (int) (alpha * 255.0f);
            }
            assertTrue("star " + i + " alpha " + alphas.get(i), matches);
        }
    }
}
