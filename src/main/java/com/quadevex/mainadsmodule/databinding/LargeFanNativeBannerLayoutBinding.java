/*
 * Binds the large_fan_native_banner_layout tree, rooted in a com.facebook.ads NativeAdLayout, to
 * fields for title, body, material button, ad-choices container and an icon MediaView. Both
 * inflate overloads feed bind. Bind finds each child by id in declaration order and throws a
 * NullPointerException naming the first one missing. The root is exposed both as rootView and as
 * nativeAdLayout.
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

public final class LargeFanNativeBannerLayoutBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  /**
   * This is the same object as rootView: bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final NativeAdLayout nativeAdLayout;

  /**
   * Typed as the com.facebook.ads MediaView, not ImageView, so the view under R.id.nativeIconView
   * must be of that class.
   */
  @NonNull
  public final MediaView nativeIconView;

  private LargeFanNativeBannerLayoutBinding(@NonNull NativeAdLayout rootView,
      @NonNull TextView adtitle, @NonNull TextView bodyText, @NonNull MaterialButton button,
      @NonNull RelativeLayout nativeAdChoiceView, @NonNull NativeAdLayout nativeAdLayout,
      @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdLayout = nativeAdLayout;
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
  public static LargeFanNativeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeFanNativeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params. Adding happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.large_fan_native_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeFanNativeBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is not cast first. A root that is not a ViewGroup makes findChildViewById return
      // null, so it fails here with the adtitle id instead of a ClassCastException.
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

      id = R.id.nativeAdChoiceView;
      RelativeLayout nativeAdChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoiceView == null) {
        break missingId;
      }

      // The cast runs only after four lookups succeed. A ViewGroup root of another type passes
      // those lookups and then fails here with ClassCastException.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

      id = R.id.nativeIconView;
      MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      return new LargeFanNativeBannerLayoutBinding((NativeAdLayout) rootView, adtitle, bodyText,
          button, nativeAdChoiceView, nativeAdLayout, nativeIconView);
    }
    // id holds the last lookup tried. For example, it is nativeIconView if every view before it
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
