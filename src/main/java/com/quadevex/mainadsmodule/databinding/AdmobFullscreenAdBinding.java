/*
 * Binds the admob_fullscreen_ad layout, whose root is a NativeAdView, to typed fields for its
 * seven required child views. The inflate overloads inflate the layout and hand the root to bind,
 * and bind can also be called directly on a root inflated elsewhere. Lookups run in a fixed order,
 * and the first absent id ends binding with a NullPointerException naming that id. The root is
 * exposed through getRoot, getRootNativeAdView and the nativeAdLayout field, which all refer to
 * one object.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The constructor is private and only bind calls it, so no instance exists with a null view.
 */
@SuppressWarnings("unused")
public final class AdmobFullscreenAdBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView btnCTA;

  /**
   * Here btnClose must be a TextView; a different view type under that id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same object as rootView; bind casts the root once for each argument.
   */
  @NonNull
  public final NativeAdView nativeAdLayout;

  @NonNull
  public final FrameLayout optionView;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobFullscreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AdmobFullscreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the value handed to bind is always the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.admob_fullscreen_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown before bind runs.
      parent.addView(root);
    }
    return AdmobFullscreenAdBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AdmobFullscreenAdBinding(@NonNull NativeAdView rootView, @NonNull TextView bodyText,
      @NonNull TextView btnCTA, @NonNull TextView btnClose, @NonNull TextView headlineText,
      @NonNull ImageView iconView, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdLayout, @NonNull FrameLayout optionView) {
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

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobFullscreenAdBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id is updated before each search, so after a break it holds the first id not found, and
    // later views go unchecked.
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
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // This cast sits between the mediaView and optionView lookups, so a root of the wrong type
      // throws ClassCastException even when optionView would have been reported missing.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      id = R.id.optionView;
      FrameLayout optionView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      return new AdmobFullscreenAdBinding((NativeAdView) rootView, bodyText, btnCTA, btnClose,
          headlineText, iconView, mediaView, nativeAdLayout, optionView);
    }
    // The message carries the resource name, not the raw number, for example Missing required view
    // with ID: <package>:id/optionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
