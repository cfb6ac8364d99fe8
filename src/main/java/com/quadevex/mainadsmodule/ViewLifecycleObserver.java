package com.quadevex.mainadsmodule;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every lifecycle hook passes the owner to Intrinsics.checkNotNullParameter with its parameter name. No other state is kept
 * or changed.
 */
public class ViewLifecycleObserver implements DefaultLifecycleObserver {
    public ViewLifecycleObserver() {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }


    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

    }
}
