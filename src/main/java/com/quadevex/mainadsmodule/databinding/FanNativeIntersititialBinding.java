/*
 * Wraps the fan_native_intersititial layout, whose root must be a Facebook ads NativeAdLayout, in
 * final typed fields. inflate creates the tree and forwards it to bind. bind resolves seven
 * children, including two separate MaterialButton views (btnCancel and button), and reuses the
 * root as nativeAdLayout. No ad-choice container is looked up for this layout.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

/**
 * rootView and nativeAdLayout end up as the same object, so getRoot and the public field are
 * interchangeable.
 */
public final class FanNativeIntersititialBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final MediaView nativeIconView;

  private FanNativeIntersititialBinding(@NonNull NativeAdLayout rootView, @NonNull TextView adtitle,
      @NonNull TextView bodyText, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton button, @NonNull LinearLayout ln,
      @NonNull NativeAdLayout nativeAdLayout, @NonNull MediaView nativeAdMediaView,
      @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.btnCancel = btnCancel;
    this.button = button;
    this.ln = ln;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanNativeIntersititialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanNativeIntersititialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned View. It is added to
    // the parent below only on request, and that parent must then be non-null.
    View root = inflater.inflate(R.layout.fan_native_intersititial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanNativeIntersititialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnCancel and button are separate IDs that both must resolve to a MaterialButton. A match
      // of another widget type throws ClassCastException.
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = rootView.findViewById(id);
      if (ln == null) {
        break missingId;
      }

      // The root cast sits between the ln and nativeAdMediaView lookups. A wrong root type is
      // therefore reported as a ClassCastException only when adtitle through ln were all present.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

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

      // The root is cast again for the private field, so both casts must succeed for a binding to
      // exist.
      return new FanNativeIntersititialBinding((NativeAdLayout) rootView, adtitle, bodyText,
          btnCancel, button, ln, nativeAdLayout, nativeAdMediaView, nativeIconView);
    }
    // Only the break statements reach here, leaving id at the failed lookup. For example, a
    // missing nativeIconView produces a message ending in package:id/nativeIconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
