/*
 * Binds the large_fan_native_layout tree to typed public fields. Its root is a com.facebook.ads
 * NativeAdLayout with title, body, material button, ad-choices container, media view and icon
 * view. Both inflate overloads inflate that layout and delegate to bind. Bind walks the required
 * children in declaration order, casts the root partway through, and either returns a full binding
 * or throws a NullPointerException with the resource name of the first child not found.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

public final class LargeFanNativeLayoutBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds the root itself under the field name natievAdLayout. It is the same object that
   * getRootView returns.
   */
  @NonNull
  public final NativeAdLayout natievAdLayout;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  /**
   * Both this field and nativeIconView are com.facebook.ads MediaView instances, told apart only
   * by their ids.
   */
  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final MediaView nativeIconView;

  private LargeFanNativeLayoutBinding(@NonNull NativeAdLayout rootView, @NonNull TextView adtitle,
      @NonNull TextView bodyText, @NonNull MaterialButton button,
      @NonNull NativeAdLayout natievAdLayout, @NonNull RelativeLayout nativeAdChoiceView,
      @NonNull MediaView nativeAdMediaView, @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.natievAdLayout = natievAdLayout;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public NativeAdLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LargeFanNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeFanNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added manually. If attachToParent
    // is true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(R.layout.large_fan_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeFanNativeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ViewGroup yields null from every lookup, so it is reported as missing
      // adtitle.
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
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast is placed after the button lookup, so a wrong root type surfaces here only if the
      // first three children exist.
      NativeAdLayout natievAdLayout = (NativeAdLayout) rootView;

      id = R.id.nativeAdChoiceView;
      RelativeLayout nativeAdChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoiceView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediaView;
      MediaView nativeAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediaView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      return new LargeFanNativeLayoutBinding((NativeAdLayout) rootView, adtitle, bodyText, button,
          natievAdLayout, nativeAdChoiceView, nativeAdMediaView, nativeIconView);
    }
    // Trace: if the layout lacks nativeAdMediaView, the break leaves id at R.id.nativeAdMediaView,
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
