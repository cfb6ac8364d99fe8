/*
 * Typed references for the activity_main layout: a LinearLayout root, which also serves as the
 * field main, holding a NativeAd and a NativeBannerAd view from this module. inflate inflates
 * detached and optionally adds the root to the parent; bind looks up both ad views by id and
 * throws when either is missing.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.native_ad.NativeAd;
import com.quadevex.mainadsmodule.native_banner_ad.NativeBannerAd;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NativeAd homeAd;

    @NonNull
    public final NativeBannerAd homeBannerAd;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still lets the parent supply layout
        // params for the root; attachment happens through addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull NativeAd homeAd,
            @NonNull NativeBannerAd homeBannerAd, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.homeAd = homeAd;
        this.homeBannerAd = homeBannerAd;
        this.main = main;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.homeAd;
            NativeAd homeAd = (NativeAd) ViewBindings.findChildViewById(rootView, id);
            if (homeAd == null) {
                break missingId;
            }

            id = R.id.homeBannerAd;
            NativeBannerAd homeBannerAd = (NativeBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (homeBannerAd == null) {
                break missingId;
            }

            // The root doubles as main; there is no id lookup, so this step cannot fail on a
            // missing view, only on a root of another class through ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            return new ActivityMainBinding((LinearLayout) rootView, homeAd, homeBannerAd, main);
        }
        // id still holds the lookup that failed, e.g. homeBannerAd when homeAd was found but the
        // banner was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
