// Stand-in for Google Mobile Ads' NativeAdOptions, written for this project: called members only.
package com.google.android.gms.ads.nativead;

/**
 * The AdChoices placement passed to the Builder is ignored here, whereas the real NativeAdOptions
 * carries it to loaded ads.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
