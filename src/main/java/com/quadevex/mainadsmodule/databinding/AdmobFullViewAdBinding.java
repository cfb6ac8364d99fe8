/*
 * Gives typed, non-null handles to the views of the admob_full_view_ad layout, whose root is a
 * NativeAdView. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up ten required
 * children in a fixed order and throws on the first one absent, so any instance that exists holds
 * every view. The root is reachable as a View through getRoot, as a NativeAdView through
 * getRootNativeAdView, and again through the public nativeAdLayout field, which is the same
 * object.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Instances come only from bind through the private constructor, so every field is set once and is
 * never null afterwards.
 */
@SuppressWarnings("unused")
public final class AdmobFullViewAdBinding {
  @NonNull
  public final TextView adAttri;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView btnCTA;

  @NonNull
  public final CardView btnCTACard;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout nativeAdComponents;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final NativeAdView nativeAdLayout;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobFullViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the returned root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AdmobFullViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built from it, but attachment is always false
    // here; attaching by hand below keeps the returned root the layout's own view rather than the
    // parent.
    View root = inflater.inflate(R.layout.admob_full_view_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException;
      // the view is attached before bind runs.
      parent.addView(root);
    }
    return AdmobFullViewAdBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AdmobFullViewAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttri,
      @NonNull TextView bodyText, @NonNull TextView btnCTA, @NonNull CardView btnCTACard,
      @NonNull FrameLayout btnClose, @NonNull TextView headlineText,
      @NonNull CardView iconContainer, @NonNull ImageView iconView,
      @NonNull MediaView mediaView, @NonNull LinearLayout nativeAdComponents,
      @NonNull NativeAdView nativeAdLayout) {
    this.rootView = rootView;
    this.adAttri = adAttri;
    this.bodyText = bodyText;
    this.btnCTA = btnCTA;
    this.btnCTACard = btnCTACard;
    this.btnClose = btnClose;
    this.headlineText = headlineText;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.nativeAdComponents = nativeAdComponents;
    this.nativeAdLayout = nativeAdLayout;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobFullViewAdBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Only the first missing view is reported, because the break skips every later lookup. For
    // example, if adAttri and bodyText are found but btnCTA is not, id still holds R.id.btnCTA
    // when the block is left, and that is the name in the message.
    missingId: {
      id = R.id.adAttri;
      // A child with the right id but another type makes this cast throw ClassCastException
      // instead of the missing-view exception.
      TextView adAttri = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAttri == null) {
        break missingId;
      }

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

      id = R.id.btnCTACard;
      CardView btnCTACard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCTACard == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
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

      id = R.id.nativeAdComponents;
      LinearLayout nativeAdComponents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdComponents == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a NativeAdView throws
      // ClassCastException here, after all ten child lookups have passed.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      return new AdmobFullViewAdBinding((NativeAdView) rootView, adAttri, bodyText, btnCTA,
          btnCTACard, btnClose, headlineText, iconContainer, iconView, mediaView,
          nativeAdComponents, nativeAdLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a message such
    // as Missing required view with ID: <package>:id/btnCTA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
