/*
 * Gives typed access to the nine required children of the android_dev_fullscreen_ad layout and to
 * its NativeAdView root. Either inflate overload inflates the layout, attaches it to a parent only
 * on request, and passes the root to bind; bind can also be called on any root inflated elsewhere.
 * bind searches for each child in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned binding always has every view. The root is exposed through getRoot,
 * getRootNativeAdView and the nativeAdLayout field, all one object.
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
 * Built only by bind through the private constructor, so none of the fields is ever null.
 */
@SuppressWarnings("unused")
public final class AndroidDevFullscreenAdBinding {
  @NonNull
  public final TextView adAttri;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView btnCTA;

  @NonNull
  public final CardView btnCTACard;

  /**
   * btnClose must be a FrameLayout under this layout; another view type at this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout nativeAdComponents;

  /**
   * Holds the cast root, the same object as rootView, rather than a searched child.
   */
  @NonNull
  public final NativeAdView nativeAdLayout;

  @NonNull
  private final NativeAdView rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static AndroidDevFullscreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootNativeAdView();
  }

  
public static AndroidDevFullscreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is false here so the returned root is the
    // layout's own view, attached below if asked.
    View root = inflater.inflate(R.layout.android_dev_fullscreen_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return AndroidDevFullscreenAdBinding.bind(root);
  }

  @NonNull
  public NativeAdView getRootNativeAdView() {
    return rootView;
  }

  
private AndroidDevFullscreenAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAttri, @NonNull TextView bodyText, @NonNull TextView btnCTA,
      @NonNull CardView btnCTACard, @NonNull FrameLayout btnClose,
      @NonNull TextView headlineText, @NonNull ImageView iconView, @NonNull MediaView mediaView,
      @NonNull LinearLayout nativeAdComponents, @NonNull NativeAdView nativeAdLayout) {
    this.rootView = rootView;
    this.adAttri = adAttri;
    this.bodyText = bodyText;
    this.btnCTA = btnCTA;
    this.btnCTACard = btnCTACard;
    this.btnClose = btnClose;
    this.headlineText = headlineText;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.nativeAdComponents = nativeAdComponents;
    this.nativeAdLayout = nativeAdLayout;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AndroidDevFullscreenAdBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // After a break, id holds the first id not found, since each search sets id before looking;
    // for example, a missing headlineText stops binding there and iconView, mediaView and
    // nativeAdComponents are never checked.
    missingId: {
      id = R.id.adAttri;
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
      // A child with this id but of another class fails this cast with ClassCastException instead
      // of being reported missing.
      LinearLayout nativeAdComponents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdComponents == null) {
        break missingId;
      }

      // The root is cast last, after all nine children are found, so a non-NativeAdView root
      // surfaces as ClassCastException only once every child exists.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      return new AndroidDevFullscreenAdBinding((NativeAdView) rootView, adAttri, bodyText, btnCTA,
          btnCTACard, btnClose, headlineText, iconView, mediaView, nativeAdComponents,
          nativeAdLayout);
    }
    // getResourceName turns the id into package:id/entry form, for a message such as Missing
    // required view with ID: <package>:id/headlineText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
