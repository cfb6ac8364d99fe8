/*
 * Receives the filled ad view when a load succeeds and an error message when it does not.
 */
package com.quadevex.mainadsmodule.interfaces;

import android.view.View;

/**
 * Told when an ad view has loaded its ad, or why it did not.
 */
public interface CallBack {
    void onAdLoaded(View adView);

    void onAdFailedToLoad(String error);
}
