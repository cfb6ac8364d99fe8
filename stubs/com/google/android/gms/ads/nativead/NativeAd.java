// Stand-in for Google Mobile Ads' NativeAd, written for this project: called members only.
// Its texts come from the ad unit id it was loaded with; it has no icon.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Sample ad from " + adUnitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return null;
    }

    /**
     * Empty here, while the SDK's destroy frees the ad's resources.
     */
    public void destroy() {
    }

    public abstract static class Image {
        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
