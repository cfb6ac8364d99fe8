package com.quadevex.mainadsmodule.admob.nativeAd.adLoader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.xj_2;

import kj.j_2;

import m9.c_2;
import m9.d_2;
import m9.e_2;
import m9.f_2;
import m9.n_2;

import x9.h_2;

/**
 * Loads and holds at most one NativeAd outside any view. The caller shows it and calls destroy
 * when done.
 */
public final class AdmobNativeAdvance implements IAdmobNativeAdvance {
    private final Context context;
    private final String adId;
    private NativeAd nativeAd;
    private boolean isLoaded;
    private IAdLoadCallback adLoadCallback;

    public AdmobNativeAdvance(Context context, String adId) {
        j_2.f(context, "context");
        j_2.f(adId, "adId");
        this.context = context;
        this.adId = adId;
    }

    /**
     * Triggers loading of the native ad.
     */
    @Override
    public void loadAd() {
        d_2 builder = new d_2(context, adId);
        // Each loadAd builds a new loader, so overlapping loads are not cancelled and the last ad
        // to arrive is the one kept.
        builder.b(ad -> {
            j_2.f(ad, "ad");
            // Clean up previous ad if present
            if (nativeAd != null) {
                nativeAd.a();
            }
            nativeAd = ad;
            isLoaded = true;
            if (adLoadCallback != null) {
                // The callback is read when the event arrives, so a callback set after loadAd
                // still receives it.
                adLoadCallback.onAdLoaded(ad);
            }
        });

        try {
            builder.b.E3(new xj_2(
                    4,
                    false,
                    -1,
                    false,
                    1,
                    null,
                    false,
                    0,
                    0,
                    false,
                    0
            ));
        } catch (RemoteException e) {
            h_2.h("Failed to specify native ad options", e);
        }

        builder.c(new c_2() {
            @Override
            public void onAdFailedToLoad(n_2 error) {
                j_2.f(error, "error");
                isLoaded = false;
                // Drops the reference to any earlier ad, so getCurrentAd returns null after a
                // failure.
                nativeAd = null;
                if (adLoadCallback != null) {
                    // A null message from the error is reported as "Unknown error".
                    String msg = (error.b != null) ? error.b : "Unknown error";
                    adLoadCallback.onAdFailedToLoad(msg);
                }
            }
        });

        e_2 adLoader = builder.a();
        f_2 adRequest = new f_2(4);
        adLoader.a(new m9.g_2(adRequest));
    }

    /**
     * Returns the currently loaded native ad, if available.
     */
    @Override
    public NativeAd getCurrentAd() {
        return nativeAd;
    }

    /**
     * Returns true if an ad is loaded, false otherwise.
     */
    @Override
    public boolean isAdLoaded() {
        return isLoaded;
    }

    /**
     * Sets an IAdLoadCallback to receive onAdLoaded/onAdFailedToLoad events.
     */
    @Override
    public void setAdLoadCallback(IAdLoadCallback callback) {
        j_2.f(callback, "callback");
        this.adLoadCallback = callback;
    }

    /**
     * Cleans up the NativeAd object.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        // A second call finds nativeAd null and only resets the state again.
        nativeAd = null;
        isLoaded = false;
    }
}
