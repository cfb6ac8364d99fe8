/*
 * Custom view that draws eight twinkling stars at random positions inside its current size. The
 * stars are regenerated whenever the size changes. Every onDraw derives each star's opacity from
 * the clock plus that star's own phase, then asks for another frame, so the animation never stops
 * while the view is drawn.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import kotlin.random.Random;

public final class GlowingStarsView extends View {
    public final ArrayList<Star> stars;
    public final Random random;
    public final Drawable starDrawable;

    public GlowingStarsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.stars = new ArrayList<>();
        this.random = Random.Default;
        // getDrawable can return null; each draw step checks for that and skips drawing.
        this.starDrawable = context.getDrawable(R.drawable.ic_star);
        // Width and height are still 0 at construction, so these first stars all sit at (0, 0)
        // until onSizeChanged regenerates them.
        this.generateStars();
    }

    public final void generateStars() {
        this.stars.clear();

        for(int i = 0; i < 8; ++i) {
            float startX = random.nextFloat() * (float)this.getWidth();
            float startY = random.nextFloat() * (float)this.getHeight();
            // nextInt(10, 30) excludes the upper bound, so sizes run from 10 to 29 px. The phase
            // is an offset from 0 to 1999 ms within the 2-second cycle.
            int size = random.nextInt(10, 30);
            int phase = random.nextInt(2000);
            this.stars.add(new Star(startX, startY, size, phase));
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long currentTime = System.currentTimeMillis();

        for (Star star : this.stars) {
            // For example, with currentTime % 2000 = 1500 and phase 800, the result is 2300 % 2000
            // = 300 ms into the cycle.
            long starTime = (currentTime % 2000L + star.phase) % 2000L;

            // Fade each star in and out over a 2-second cycle
            double alpha = Math.sin(starTime / 2000.0F * Math.PI);
            // Over 0 to 2000 ms the sine covers 0 to π, so it stays between 0 and 1. At 300 ms it
            // is sin(0.15π) ≈ 0.454, which gives an alpha of 115.
            double alphaLevel = alpha < 0 ? 0.0D : (double)(alpha > 1 ? 1 : alpha);
            int drawableAlpha = (int)(alphaLevel * 255.0f);

            Drawable drawable = this.starDrawable;
            if (drawable != null) {
                drawable.setAlpha(drawableAlpha);
            }

            if (drawable != null) {
                // star.size / 2 is integer division, so a size of 15 gives half = 7 and a 14 px
                // square centered on the star.
                float half = (float)(star.size / 2);
                drawable.setBounds((int)(star.x - half), (int)(star.y - half), (int)(star.x + half), (int)(star.y + half));
            }

            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        // Requesting the next animation frame from inside onDraw keeps the stars redrawing
        // continuously.
        this.postInvalidateOnAnimation();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.generateStars();
    }

}
