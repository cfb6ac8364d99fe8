// Stand-in for Meta Audience Network's NativeAdBase, written for this project: called members only.
// loadAd posts its result to the main looper after LOAD_LATENCY_MS (300 ms of the looper's clock),
// as a network answers: a non-empty placement id loads (onAdLoaded) an ad whose texts come from
// the id; an empty id fails (onError, code 1001, with a message).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private static final long LOAD_LATENCY_MS = 300;

    private final String placementId;
    private NativeAdListener listener;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
                listener = adListener;
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                return new NativeLoadAdConfig() {
                };
            }
        };
    }

    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A load cancelled by destroy posts nothing. onMediaDownloaded and onLoggingImpression
            // are never sent here, unlike in the SDK.
            if (listener == null)
                return;
            if (placementId == null || placementId.isEmpty())
                listener.onError(this, new AdError(1001, "No fill: empty placement id"));
            else
                listener.onAdLoaded(this);
        }, LOAD_LATENCY_MS);
    }

    public void destroy() {
        listener = null;
    }

    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "Sample ad from " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /**
     * Always true here, whereas the SDK answers per ad.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener);

        NativeLoadAdConfig build();
    }

    public interface NativeLoadAdConfig {
    }
}
