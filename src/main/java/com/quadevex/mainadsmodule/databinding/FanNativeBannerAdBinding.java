/*
 * Gives typed access to the children of the fan_native_banner_ad layout, whose root must be a
 * Facebook ads NativeAdLayout. Either inflate overload creates the tree and delegates to bind.
 * bind resolves seven children by ID and reuses the root as nativeAdLayout. Unlike the larger
 * layouts, it holds no media view, only the icon MediaView inside its CardView container, plus a
 * separate adHint card.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and non-null once constructed, since bind throws before construction if any
 * lookup fails.
 */
public final class FanNativeBannerAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final CardView adHint;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final MediaView nativeIconView;

  @NonNull
  public final CardView nativeIconViewContainer;

  private FanNativeBannerAdBinding(@NonNull NativeAdLayout rootView, @NonNull CardView adHint,
      @NonNull TextView adtitle, @NonNull TextView bodyText, @NonNull MaterialButton button,
      @NonNull RelativeLayout nativeAdChoiceView, @NonNull NativeAdLayout nativeAdLayout,
      @NonNull MediaView nativeIconView, @NonNull CardView nativeIconViewContainer) {
    this.rootView = rootView;
    this.adHint = adHint;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeIconView = nativeIconView;
    this.nativeIconViewContainer = nativeIconViewContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the View returned is the layout root that bind expects.
    // Attaching, when requested, happens afterwards through addView on a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.fan_native_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanNativeBannerAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.adHint;
      // adHint is checked first, so a layout lacking several of these views always reports adHint
      // whenever it is among them.
      CardView adHint = rootView.findViewById(id);
      if (adHint == null) {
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

      // No lookup is made for nativeAdLayout. The root is cast, and a root that is not a
      // NativeAdLayout throws ClassCastException here. This happens only if adHint through
      // nativeAdChoiceView were all found.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

      id = R.id.nativeIconView;
      MediaView nativeIconView = rootView.findViewById(id);
      if (nativeIconView == null) {
        break missingId;
      }

      id = R.id.nativeIconViewContainer;
      CardView nativeIconViewContainer = rootView.findViewById(id);
      if (nativeIconViewContainer == null) {
        break missingId;
      }

      return new FanNativeBannerAdBinding((NativeAdLayout) rootView, adHint, adtitle, bodyText,
          button, nativeAdChoiceView, nativeAdLayout, nativeIconView, nativeIconViewContainer);
    }
    // id is the ID whose lookup broke out of the block. For instance, if nativeIconView is absent,
    // the message carries its full package:id/nativeIconView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
