// Stand-in for Meta Audience Network's NativeAdListener, written for this project: called members only.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
