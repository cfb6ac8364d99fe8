/*
 * Both results carry the placement id, so one listener can serve several loaders.
 */
package com.quadevex.mainadsmodule.fan.listener;

import android.view.View;

public interface AdsListener {
    void onError(String placementID, String error);

    void onLoad(String placementID, View adView);
}
