/*
 * Binds the native_large_dialog tree to typed fields. Its RelativeLayout root holds a Google
 * Mobile Ads NativeAdView, a close image button and a timer text, along with title, body, button,
 * media and icon views. Inflation delegates to bind, which finds eight children by id in
 * declaration order. It returns a binding only when all of them exist, and otherwise throws with
 * the resource name of the first missing id.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeLargeDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike rootView, this is a real child looked up by R.id.adView, so the ad view and the dialog
   * root are different objects.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  /**
   * btnClose and timerText are both required: a layout without either one fails in bind, just as a
   * missing ad view would.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  public final TextView timerText;

  private NativeLargeDialogBinding(@NonNull RelativeLayout rootView, @NonNull NativeAdView adView,
      @NonNull TextView adtitle, @NonNull TextView bodyText, @NonNull ImageButton btnClose,
      @NonNull MaterialButton button, @NonNull MediaView nativeAdMediaView,
      @NonNull ImageView nativeIconView, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.btnClose = btnClose;
    this.button = button;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
    this.timerText = timerText;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static NativeLargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If parent is given, it only provides layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_large_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast only at construction, after all eight lookups. A root that is not a
      // ViewGroup makes this first lookup return null, so it is reported as missing adView.
      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adtitle;
      TextView adtitle = ViewBindings.findChildViewById(rootView, id);
      if (adtitle == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nativeAdMediaView;
      MediaView nativeAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediaView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      ImageView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a ViewGroup root of another type passes every
      // lookup and then throws ClassCastException.
      return new NativeLargeDialogBinding((RelativeLayout) rootView, adView, adtitle, bodyText,
          btnClose, button, nativeAdMediaView, nativeIconView, timerText);
    }
    // Example: if every view is present except timerText, id stays at R.id.timerText, the last
    // assignment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
