// Stand-in for Google Mobile Ads' AdLoader, written for this project: called members only.
// loadAd posts its result to the main looper after LOAD_LATENCY_MS (300 ms of the looper's clock),
// as a network answers: a non-empty ad unit id gives a NativeAd whose texts come from the id
// (onNativeAdLoaded, then the AdListener's onAdLoaded); an empty id gives onAdFailedToLoad with
// code 3 and a message.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private static final long LOAD_LATENCY_MS = 300;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored, and so are the context and any native ad options.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                if (builder.adListener != null)
                    builder.adListener.onAdFailedToLoad(new LoadAdError(3, "No fill: empty ad unit id"));
                return;
            }
            if (builder.nativeAdLoadedListener != null)
                builder.nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(builder.adUnitId));
            if (builder.adListener != null)
                builder.adListener.onAdLoaded();
        }, LOAD_LATENCY_MS);
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped, so settings such as AdChoices placement have no effect here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
