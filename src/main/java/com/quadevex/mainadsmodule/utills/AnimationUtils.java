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
        float growFactor = 0.7f;
        float targetTextSizeGrow = originalTextSize * growFactor;

        ObjectAnimator scaleUpEffect = ObjectAnimator.ofFloat(textView, "textSize", originalTextSize, targetTextSizeGrow);
        scaleUpEffect.setDuration(animationDuration);

        ObjectAnimator scaleDownEffect = ObjectAnimator.ofFloat(textView, "textSize", targetTextSizeGrow, originalTextSize);
        scaleDownEffect.setDuration(animationDuration);

        scaleUpEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleDownEffect.start();
            }
        });

        scaleDownEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted through the view, so a detached view (its screen closed) holds the repeat
                // until it is attached again, and nothing outside the view keeps it.
                textView.postDelayed(scaleUpEffect::start, 1500);
            }
        });

        scaleUpEffect.start();
    }
}
