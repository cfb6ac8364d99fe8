/*
 * Holds typed references to the views of the activity_ad layout, whose root is an Audience Network
 * NativeAdLayout holding text views for headline, body, call-to-action and close, two MediaViews
 * and a FrameLayout for ad options. Instances come from inflate or bind: inflate always inflates
 * detached and adds the root itself when asked, and bind resolves every child by id and throws if
 * one is absent.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class ActivityAdBinding {
    @NonNull
    private final NativeAdLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView btnCTA;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final MediaView iconView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final FrameLayout optionView;

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same root, typed as a plain View for callers that need no more.
        return getRootView();
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent can still supply layout
        // params for the root; attaching is done by addView below, which keeps bind working on the
        // bare root.
        View root = inflater.inflate(R.layout.activity_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NativeAdLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityAdBinding(@NonNull NativeAdLayout rootView, @NonNull TextView bodyText,
            @NonNull TextView btnCTA, @NonNull TextView btnClose, @NonNull TextView headlineText,
            @NonNull MediaView iconView, @NonNull MediaView mediaView,
            @NonNull NativeAdLayout nativeAdLayout, @NonNull FrameLayout optionView) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.btnCTA = btnCTA;
        this.btnClose = btnClose;
        this.headlineText = headlineText;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.nativeAdLayout = nativeAdLayout;
        this.optionView = optionView;
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.btnCTA;
            TextView btnCTA = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCTA == null) {
                break missingId;
            }

            id = R.id.btnClose;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.headlineText;
            TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.iconView;
            MediaView iconView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // The root itself serves as nativeAdLayout rather than a child found by id; a root of
            // another class throws ClassCastException here.
            NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

            id = R.id.optionView;
            FrameLayout optionView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionView == null) {
                break missingId;
            }

            return new ActivityAdBinding((NativeAdLayout) rootView, bodyText, btnCTA, btnClose,
                    headlineText, iconView, mediaView, nativeAdLayout, optionView);
        }
        // getResourceName returns the full package:type/entry form, so the message names, for
        // instance, the optionView id when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the inflated layout lacks a view this binding treats
        // as non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
