package com.quadevex.mainadsmodule.interfaces;

import android.content.Context;

import oe.b_2;

/**
 * Implementations receive the application context and report completion through onInitialized.
 */
public interface Iinitialized {
    public void init(Context applicationContext,b_2 base,OnInitialized onInitialized);
}
