// Stand-in for Google Mobile Ads' AdView, written for this project: called members only.
// loadAd posts its result to the main looper: with a non-empty ad unit id the view shows a line of
// text from the id and the AdListener hears onAdLoaded; an empty id gives onAdFailedToLoad with
// code 3 and a message.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Neither the size nor the id is checked up front. The SDK throws IllegalStateException when
     * either is unset before loadAd, while here a missing id fails through the listener.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null)
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill: empty ad unit id"));
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad " + adUnitId);
            addView(text);
            if (adListener != null)
                adListener.onAdLoaded();
        });
    }
}
