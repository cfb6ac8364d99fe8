/*
 * Binds the admob_regular_native layout, whose root is a NativeAdView, to final fields for nine
 * required children. Inflation through either inflate overload ends in bind, and bind can also
 * take a root that was inflated elsewhere. bind searches for the children in a fixed order,
 * casting the root itself midway, and throws a NullPointerException naming the first id it cannot
 * find. The root is reachable through getRoot, getRootNativeAdView and the natievAdLayout field,
 * which all hold one object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/**
 * The private constructor is reached only from bind, which checks each view first, so every field
 * of an instance is non-null.
 */
@SuppressWarnings("unused")
public final class AdmobRegularNativeBinding {
  /**
   * Under this layout adAttri must be a RelativeLayout, while AdmobFullViewAdBinding casts the
   * same id to TextView; each binding expects the type its own layout uses.
   */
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
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final NativeAdView natievAdLayout;

  @NonNull
  public final ImageView nativeAdChoiceView;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  public final CardView nativeIconViewContainer;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobRegularNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AdmobRegularNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachment is left to the code below so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.admob_regular_native, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return AdmobRegularNativeBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AdmobRegularNativeBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout adAttri, @NonNull TextView adtitle, @NonNull TextView bodyText,
      @NonNull MaterialButton button, @NonNull LinearLayoutCompat ln,
      @NonNull NativeAdView natievAdLayout, @NonNull ImageView nativeAdChoiceView,
      @NonNull MediaView nativeAdMediaView, @NonNull ImageView nativeIconView,
      @NonNull CardView nativeIconViewContainer) {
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

  @SuppressWarnings("unused")
  @NonNull
  public static AdmobRegularNativeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Searches stop at the first failure: if adtitle is found but bodyText is not, id still holds
    // R.id.bodyText, and button, ln and the rest are never checked.
    missingId: {
      id = R.id.adAttri;
      RelativeLayout adAttri = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adAttri == null) {
        break missingId;
      }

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

      id = R.id.ln;
      LinearLayoutCompat ln = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      // Cast after the ln search and before nativeAdChoiceView, so a wrong root type only shows up
      // as ClassCastException when the first five children exist.
      NativeAdView natievAdLayout = (NativeAdView) rootView;

      id = R.id.nativeAdChoiceView;
      // nativeAdChoiceView must be an ImageView here; a view of another class under this id fails
      // the cast rather than being reported missing.
      ImageView nativeAdChoiceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoiceView == null) {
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

      id = R.id.nativeIconViewContainer;
      CardView nativeIconViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (nativeIconViewContainer == null) {
        break missingId;
      }

      return new AdmobRegularNativeBinding((NativeAdView) rootView, adAttri, adtitle, bodyText,
          button, ln, natievAdLayout, nativeAdChoiceView, nativeAdMediaView, nativeIconView,
          nativeIconViewContainer);
    }
    // The resource name, in package:id/entry form, replaces the raw number, for example Missing
    // required view with ID: <package>:id/ln.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
