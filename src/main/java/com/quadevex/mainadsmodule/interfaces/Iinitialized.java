package com.quadevex.mainadsmodule.interfaces;

import android.content.Context;

/**
 * Implementations receive the application context and the ads configuration JSON (adsData), and
 * report completion through onInitialized.
 */
public interface Iinitialized {
    public void init(Context applicationContext,String adsData,OnInitialized onInitialized);
}
