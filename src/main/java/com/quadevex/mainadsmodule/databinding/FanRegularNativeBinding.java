/*
 * Maps the fan_regular_native layout, whose root must be a Facebook ads NativeAdLayout, onto
 * eleven final constructor values. Nine of them are children found by ID. The other two are the
 * root itself, stored both as the private root and as natievAdLayout. inflate produces the tree
 * and always routes through bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Here adAttri is a RelativeLayout, so a layout giving that ID to a TextView fails with
 * ClassCastException during bind.
 */
public final class FanRegularNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final RelativeLayout adAttri;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayoutCompat ln;

  /**
   * Same instance as the private root, assigned from a cast of rootView rather than found by
   * lookup.
   */
  @NonNull
  public final NativeAdLayout natievAdLayout;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final MediaView nativeIconView;

  @NonNull
  public final CardView nativeIconViewContainer;

  private FanRegularNativeBinding(@NonNull NativeAdLayout rootView, @NonNull RelativeLayout adAttri,
      @NonNull TextView adtitle, @NonNull TextView bodyText, @NonNull MaterialButton button,
      @NonNull LinearLayoutCompat ln, @NonNull NativeAdLayout natievAdLayout,
      @NonNull RelativeLayout nativeAdChoiceView, @NonNull MediaView nativeAdMediaView,
      @NonNull MediaView nativeIconView, @NonNull CardView nativeIconViewContainer) {
    this.rootView = rootView;
    this.adAttri = adAttri;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.ln = ln;
    this.natievAdLayout = natievAdLayout;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
    this.nativeIconViewContainer = nativeIconViewContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanRegularNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanRegularNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. A true
    // attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fan_regular_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanRegularNativeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.adAttri;
      // The first lookup, so a layout lacking adAttri reports it even if other views are also
      // missing.
      RelativeLayout adAttri = rootView.findViewById(id);
      if (adAttri == null) {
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

      id = R.id.ln;
      LinearLayoutCompat ln = rootView.findViewById(id);
      if (ln == null) {
        break missingId;
      }

      // A cast in the middle of the lookups. A root that is not a NativeAdLayout throws
      // ClassCastException here once adAttri through ln have resolved. That masks any later
      // missing view such as nativeAdChoiceView.
      NativeAdLayout natievAdLayout = (NativeAdLayout) rootView;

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

      id = R.id.nativeIconViewContainer;
      CardView nativeIconViewContainer = rootView.findViewById(id);
      if (nativeIconViewContainer == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. natievAdLayout and getRoot therefore return
      // the same object.
      return new FanRegularNativeBinding((NativeAdLayout) rootView, adAttri, adtitle, bodyText,
          button, ln, natievAdLayout, nativeAdChoiceView, nativeAdMediaView, nativeIconView,
          nativeIconViewContainer);
    }
    // id still names the failed lookup because every failure exits by break right after setting
    // it. For example, with only nativeIconViewContainer absent, the message ends in
    // package:id/nativeIconViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
