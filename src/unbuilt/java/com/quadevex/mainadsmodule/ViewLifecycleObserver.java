package com.quadevex.mainadsmodule;

import androidx.annotation.NonNull;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.l_2;

import kj.j_2;

/**
 * Every lifecycle hook passes the owner to j_2.f with its parameter name. No other state is kept
 * or changed.
 */
public class ViewLifecycleObserver implements l_2 {
    public ViewLifecycleObserver() {
    }

    @Override
    public void onCreate(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
    }


    @Override
    public void onStart(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onResume(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onPause(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onStop(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onDestroy(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");

    }
}
