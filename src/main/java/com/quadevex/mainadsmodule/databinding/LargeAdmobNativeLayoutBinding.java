/*
 * Binds the large_admob_native_layout view tree to typed public fields. Its root is a NativeAdView
 * holding title, body, button, media and icon views. Both inflate overloads inflate the layout and
 * hand the root to bind, which checks every child before building the binding. Callers read the
 * fields and getRoot afterwards.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LargeAdmobNativeLayoutBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * This references the root, not a child: bind passes the same cast root for both rootView and
   * adView.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView button;

  /**
   * Typed as the Google Mobile Ads MediaView. The found child is assigned to this type in bind, so
   * a different view class under the same id fails there with ClassCastException.
   */
  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final ImageView nativeIconView;

  private LargeAdmobNativeLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView adView, @NonNull TextView adtitle, @NonNull TextView bodyText,
      @NonNull TextView button, @NonNull MediaView nativeAdMediaView,
      @NonNull ImageView nativeIconView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public NativeAdView getRootView() {
    return rootView;
  }

  @NonNull
  public static LargeAdmobNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAdmobNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. If a parent is given, it only shapes layout
    // params, and the add below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.large_admob_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeAdmobNativeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      NativeAdView adView = (NativeAdView) rootView;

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

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This is checked fourth. If both button and the media view were missing, the message names
      // only button, since lookups stop at the first absence.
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

      return new LargeAdmobNativeLayoutBinding((NativeAdView) rootView, adView, adtitle, bodyText,
          button, nativeAdMediaView, nativeIconView);
    }
    // This line is reached only through a break, so id holds the lookup that failed.
    // getResourceName yields a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
