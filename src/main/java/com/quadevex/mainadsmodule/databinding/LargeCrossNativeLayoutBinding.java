/*
 * Binds the large_cross_native_layout tree to typed fields. Its root is a plain RelativeLayout
 * with title, body, button, icon and screenshot views, and no ad SDK view type in it. Inflation
 * goes through bind, which casts the root and fetches the five children in declaration order. It
 * either returns a binding holding them all or throws naming the first missing id.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;

public final class LargeCrossNativeLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an alias of rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  /**
   * Declared as android.widget.Button, so the view under R.id.button in this layout must be a
   * Button or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  public final ImageView promoScreenshot;

  private LargeCrossNativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adView, @NonNull TextView adtitle, @NonNull TextView bodyText,
      @NonNull Button button, @NonNull ImageView nativeIconView,
      @NonNull ImageView promoScreenshot) {
    this.rootView = rootView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.nativeIconView = nativeIconView;
    this.promoScreenshot = promoScreenshot;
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
  public static LargeCrossNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeCrossNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then attached manually only when asked. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.large_cross_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeCrossNativeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      RelativeLayout adView = (RelativeLayout) rootView;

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
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      ImageView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      // The resource name uses an underscore, promo_screenshot, while the field is camel case,
      // promoScreenshot. The lookup goes by the resource id.
      id = R.id.promo_screenshot;
      ImageView promoScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (promoScreenshot == null) {
        break missingId;
      }

      return new LargeCrossNativeLayoutBinding((RelativeLayout) rootView, adView, adtitle, bodyText,
          button, nativeIconView, promoScreenshot);
    }
    // This line is reachable only after a break. For example, id is the screenshot id when every
    // earlier view was found but promo_screenshot was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
