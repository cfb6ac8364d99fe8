package com.quadevex.mainadsmodule.utills;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.TextView;

public class AnimationUtils {
    /**
     * Loops while the view is in a window: the text shrinks to 70% of its size over
     * animationDuration, grows back, waits 1.5 s and repeats. A size of 20 goes to 14.
     */
    public static void applyTextScaleAnimation(TextView textView, long animationDuration) {

        if(textView==null) return;

        float originalTextSize = ConversionUtils.pxToDp(textView.getContext(), (int) textView.getTextSize());
        float shrinkFactor = 0.7f;
        float shrunkTextSize = originalTextSize * shrinkFactor;

        ObjectAnimator shrinkEffect = ObjectAnimator.ofFloat(textView, "textSize", originalTextSize, shrunkTextSize);
        shrinkEffect.setDuration(animationDuration);

        ObjectAnimator growEffect = ObjectAnimator.ofFloat(textView, "textSize", shrunkTextSize, originalTextSize);
        growEffect.setDuration(animationDuration);

        shrinkEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                growEffect.start();
            }
        });

        growEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted through the view, so a detached view (its screen closed) holds the repeat
                // until it is attached again, and nothing outside the view keeps it.
                textView.postDelayed(shrinkEffect::start, 1500);
            }
        });

        shrinkEffect.start();
    }
}
