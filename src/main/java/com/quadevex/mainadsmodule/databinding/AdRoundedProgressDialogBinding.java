/*
 * Binding for ad_rounded_progress_dialog, whose only exposed view is its LinearLayout root; no
 * child views are declared, so bind needs no id lookups.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevex.mainadsmodule.R;

public final class AdRoundedProgressDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static AdRoundedProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static AdRoundedProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching so the parent can supply layout params;
        // addView below attaches it when requested.
        View root = inflater.inflate(R.layout.ad_rounded_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private AdRoundedProgressDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdRoundedProgressDialogBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, a null root is caught here; a non-null root of
        // another class fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdRoundedProgressDialogBinding((LinearLayout) rootView);
    }
}
