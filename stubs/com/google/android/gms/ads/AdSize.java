// Stand-in for Google Mobile Ads' AdSize, written for this project: called members only.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }

    /** The full width given, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK computes this height per device instead of fixing it.
        return new AdSize(width, 50);
    }
}
