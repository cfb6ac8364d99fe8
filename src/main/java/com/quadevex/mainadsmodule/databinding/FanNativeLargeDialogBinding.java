/*
 * Binds the fan_native_large_dialog layout, whose root is a RelativeLayout, not an ad layout. The
 * Facebook ads NativeAdLayout is a descendant found by ID as adView. inflate builds the tree and
 * calls bind. bind performs eight lookups in a fixed order and casts the root only at the end. The
 * first failed lookup throws a NullPointerException naming that view's resource.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Unlike the other ad bindings shown, the root type is RelativeLayout. Code needing the
 * NativeAdLayout must use adView rather than getRoot.
 */
public final class FanNativeLargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NativeAdLayout adView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final MediaView nativeIconView;

  private FanNativeLargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeAdLayout adView, @NonNull TextView adtitle, @NonNull TextView bodyText,
      @NonNull ImageButton btnClose, @NonNull MaterialButton button,
      @NonNull RelativeLayout nativeAdChoiceView, @NonNull MediaView nativeAdMediaView,
      @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.btnClose = btnClose;
    this.button = button;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout, which contains adView rather than being it.
    return rootView;
  }

  @NonNull
  public static FanNativeLargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root's declared layout params are not turned into container
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanNativeLargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The View returned is always the layout root because attachToRoot is false. A requested
    // attach is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fan_native_large_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanNativeLargeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.adView;
      // adView must be found among the root's descendants, or the root itself if it carries the
      // ID, and be a NativeAdLayout. It is the first required view, so its absence is reported
      // before any other.
      NativeAdLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adtitle;
      TextView adtitle = rootView.findViewById(id);
      if (adtitle == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nativeAdChoiceView;
      RelativeLayout nativeAdChoiceView = rootView.findViewById(id);
      if (nativeAdChoiceView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediaView;
      MediaView nativeAdMediaView = rootView.findViewById(id);
      if (nativeAdMediaView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      MediaView nativeIconView = rootView.findViewById(id);
      if (nativeIconView == null) {
        break missingId;
      }

      // The only cast of the root in this method. A root that is not a RelativeLayout throws
      // ClassCastException, but only after all eight lookups succeed.
      return new FanNativeLargeDialogBinding((RelativeLayout) rootView, adView, adtitle, bodyText,
          btnClose, button, nativeAdChoiceView, nativeAdMediaView, nativeIconView);
    }
    // id holds the ID of the lookup that triggered the break. For example, a layout without
    // btnClose gives a message ending in package:id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
