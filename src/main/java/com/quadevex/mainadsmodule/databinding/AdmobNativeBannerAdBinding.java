/*
 * Holds typed, non-null references to the five required children of the admob_native_banner_ad
 * layout plus its NativeAdView root. Callers reach bind either through an inflate overload or
 * directly with a root inflated elsewhere, and bind looks up adtitle, bodyText, button, cardView
 * and nativeIconView in that order. The first id not found ends binding with a
 * NullPointerException that names it. The root is available only through getRoot and
 * getRootNativeAdView, with no public field for it.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are built only by bind through the private constructor, so no field can be null.
 */
@SuppressWarnings("unused")
public final class AdmobNativeBannerAdBinding {
  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  /**
   * Unlike some other layouts, button here must be a MaterialButton, so a plain TextView under
   * this id fails the cast in bind.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AdmobNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and is done below instead, so the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.admob_native_banner_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return AdmobNativeBannerAdBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AdmobNativeBannerAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adtitle,
      @NonNull TextView bodyText, @NonNull MaterialButton button, @NonNull CardView cardView,
      @NonNull ImageView nativeIconView) {
    this.rootView = rootView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.cardView = cardView;
    this.nativeIconView = nativeIconView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobNativeBannerAdBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id holds the id being searched, so after a break it names the first absent view; for
    // example, a missing cardView leaves id equal to R.id.cardView, and nativeIconView is never
    // checked.
    missingId: {
      id = R.id.adtitle;
      TextView adtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adtitle == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      ImageView nativeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a NativeAdView
      // throws ClassCastException only after all five lookups succeed.
      return new AdmobNativeBannerAdBinding((NativeAdView) rootView, adtitle, bodyText, button,
          cardView, nativeIconView);
    }
    // Converts the numeric id to its package:type/entry name for the message, for example Missing
    // required view with ID: <package>:id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
