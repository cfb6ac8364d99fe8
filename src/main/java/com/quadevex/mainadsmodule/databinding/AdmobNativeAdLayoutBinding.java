/*
 * Maps the admob_native_ad_layout layout onto final fields, one per required view, with a
 * NativeAdView as root. Both inflate overloads inflate the layout without letting the inflater
 * attach it, optionally add it to a parent, and then call bind. bind searches below the root for
 * nine children in a fixed order, casting the root itself after the first lookup; the first id it
 * cannot find stops binding with a NullPointerException. The public adView field,
 * getRootNativeAdView and getRoot all return the same root object.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Only bind can build an instance, through the private constructor, so every field is non-null
 * once one exists.
 */
@SuppressWarnings("unused")
public final class AdmobNativeAdLayoutBinding {
  @NonNull
  public final RelativeLayout adChoiceView;

  /**
   * Not a child view: bind stores the cast root here, so adView and rootView are one object.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final RelativeLayout assetsContainer;

  @NonNull
  public final TextView bodyText;

  /**
   * In this layout the button id must be a TextView; a MaterialButton is a TextView subclass and
   * would also pass the cast.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout mainHolder;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AdmobNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment stays false so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.admob_native_ad_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return AdmobNativeAdLayoutBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AdmobNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout adChoiceView, @NonNull NativeAdView adView,
      @NonNull TextView adtitle, @NonNull RelativeLayout assetsContainer,
      @NonNull TextView bodyText, @NonNull TextView button, @NonNull CardView cardView,
      @NonNull RelativeLayout mainHolder, @NonNull MediaView nativeAdMediaView,
      @NonNull ImageView nativeIconView) {
    this.rootView = rootView;
    this.adChoiceView = adChoiceView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.assetsContainer = assetsContainer;
    this.bodyText = bodyText;
    this.button = button;
    this.cardView = cardView;
    this.mainHolder = mainHolder;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Only the first missing view is reported, because the break skips every later search. If
    // adChoiceView is found but adtitle is not, id still holds R.id.adtitle and the message names
    // adtitle.
    missingId: {
      id = R.id.adChoiceView;
      RelativeLayout adChoiceView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoiceView == null) {
        break missingId;
      }

      // The cast comes after the adChoiceView search, so a non-NativeAdView root fails with
      // ClassCastException only when adChoiceView exists; if it is missing, the missing-view
      // exception wins.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.adtitle;
      TextView adtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adtitle == null) {
        break missingId;
      }

      id = R.id.assetsContainer;
      RelativeLayout assetsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (assetsContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      // A found view of the wrong class fails this cast with ClassCastException rather than the
      // missing-view exception.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mainHolder;
      RelativeLayout mainHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.nativeAdMediaView;
      MediaView nativeAdMediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediaView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      ImageView nativeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      return new AdmobNativeAdLayoutBinding((NativeAdView) rootView, adChoiceView, adView, adtitle,
          assetsContainer, bodyText, button, cardView, mainHolder, nativeAdMediaView,
          nativeIconView);
    }
    // getResourceName gives the readable package:id/entry name, such as Missing required view with
    // ID: <package>:id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
