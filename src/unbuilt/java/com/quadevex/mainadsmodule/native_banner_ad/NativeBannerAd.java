package com.quadevex.mainadsmodule.native_banner_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.l_2;

import com.quadevex.mainadsmodule.AppInitializer;
import com.quadevex.mainadsmodule.interfaces.CallBack;

import kj.j_2;

/**
 * Ties the parent's renewal timer to a lifecycle. onPause cancels the timer, onResume starts it
 * again, and the other callbacks only check their argument.
 */
public class NativeBannerAd extends NativeBannerParent implements l_2 {

    /**
     * Shared by every instance. Once one banner reports a request other than -1, all banners
     * return that value; for example, if the first reports 3 and a later item has 5, both report
     * 3.
     */
    public static int t_request = -1;

    public NativeBannerAd(@NonNull Context context) {
        super(context);
    }

    public NativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRequest() {
        if (t_request == -1) {
            t_request = super.getRequest();
        }
        return t_request;
    }

    @Override
    public void loadAd(String name, f0_2 lifecycleOwner) {
        if (lifecycleOwner != null) {
            // The observer is registered before the connection check, so pause and resume also
            // reach a banner that never loaded.
            lifecycleOwner.getLifecycle().a(this);
        }
        AppInitializer._isConnected.f(isConnected -> {
            if (isConnected) {
                super.loadAd(name, lifecycleOwner);
            } else {
                // When offline nothing loads; only a running renewal timer is cancelled.
                super.pause();
            }

        });
    }

    @Override
    public void onCreate(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onPause(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
        super.pause();
        Log.d("native_banner_ad", "onPause: ");
    }

    @Override
    public void onResume(@NonNull f0_2 owner) {
        j_2.f(owner, "owner");
        Log.d("native_banner_ad", "onResume: ");
        super.play();
    }
    @Override
    public void onStart(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onStop(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onDestroy(f0_2 owner) {
        j_2.f(owner, "owner");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    public void setCallBack(CallBack callBack) {
        super.setCallBack(callBack);
    }

}
