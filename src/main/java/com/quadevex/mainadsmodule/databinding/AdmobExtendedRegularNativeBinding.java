/*
 * Holds typed references to the admob_extended_regular_native layout, whose root is a Google
 * Mobile Ads NativeAdView. It exposes two RelativeLayouts, three TextViews for title, body and
 * button, a MediaView and an ImageView for the icon. inflate produces a detached root and attaches
 * it only on request; bind looks up seven children by id in a fixed order, throws for the first
 * one absent, and only then runs the private constructor.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobExtendedRegularNativeBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final RelativeLayout adAttri;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final TextView adtitle;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView button;

    /**
     * Same object as rootView: bind fills it from the root itself, not from an id lookup.
     */
    @NonNull
    public final NativeAdView natievAdLayout;

    @NonNull
    public final MediaView nativeAdMediaView;

    @NonNull
    public final ImageView nativeIconView;

    @NonNull
    public static AdmobExtendedRegularNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static AdmobExtendedRegularNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching so the parent can supply layout params;
        // addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.admob_extended_regular_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NativeAdView getRootView() {
        return rootView;
    }

    /**
     * Private, so callers get instances only from bind, after all seven lookups succeed.
     */
    private AdmobExtendedRegularNativeBinding(@NonNull NativeAdView rootView,
            @NonNull RelativeLayout adAttri, @NonNull RelativeLayout adContainer,
            @NonNull TextView adtitle, @NonNull TextView bodyText, @NonNull TextView button,
            @NonNull NativeAdView natievAdLayout, @NonNull MediaView nativeAdMediaView,
            @NonNull ImageView nativeIconView) {
        this.rootView = rootView;
        this.adAttri = adAttri;
        this.adContainer = adContainer;
        this.adtitle = adtitle;
        this.bodyText = bodyText;
        this.button = button;
        this.natievAdLayout = natievAdLayout;
        this.nativeAdMediaView = nativeAdMediaView;
        this.nativeIconView = nativeIconView;
    }

    @NonNull
    public static AdmobExtendedRegularNativeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.adAttri;
            RelativeLayout adAttri = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adAttri == null) {
                break missingId;
            }

            // The resource id is ad_container while the field is adContainer; lookups go by
            // resource id, so renaming the field alone leaves binding intact.
            id = R.id.ad_container;
            RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adtitle;
            TextView adtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adtitle == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Casting the root cannot fail on a missing id, only with ClassCastException when the
            // layout root is another class.
            NativeAdView natievAdLayout = (NativeAdView) rootView;

            id = R.id.nativeAdMediaView;
            MediaView nativeAdMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMediaView == null) {
                break missingId;
            }

            id = R.id.nativeIconView;
            ImageView nativeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nativeIconView == null) {
                break missingId;
            }

            return new AdmobExtendedRegularNativeBinding((NativeAdView) rootView, adAttri,
                    adContainer, adtitle, bodyText, button, natievAdLayout, nativeAdMediaView,
                    nativeIconView);
        }
        // id still holds the failed lookup, e.g. nativeIconView when the first six children were
        // all found.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so a layout missing a non-null view fails at bind time,
        // before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
