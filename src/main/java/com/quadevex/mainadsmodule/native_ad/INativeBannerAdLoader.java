package com.quadevex.mainadsmodule.native_ad;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * Loads a native banner by name and reports its counters and whether it has loaded.
 */
public interface INativeBannerAdLoader {
    void load(Context context, String name, BannerAdCallbackListener listener, LifecycleOwner lifecycleOwner);

    int showCount();

    int loadCount();

    int dismissTimer();

    boolean isLoaded();
}
