/*
 * Binds the fan_native_ad_holder layout, whose root must be a Facebook ads NativeAdLayout, to
 * final fields. inflate builds the tree and always ends in bind. bind looks up eight children in a
 * fixed order, casts the root, and passes the results to the private constructor. The first
 * missing child stops the process with a NullPointerException that names its resource. A root of
 * the wrong type stops it with a ClassCastException.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quadevex.mainadsmodule.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

/**
 * getRoot and the nativeAdLayout field refer to one object, since both come from casting the same
 * rootView.
 */
public final class FanNativeAdHolderBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adtitle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout mediaViewContainer;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final MediaView nativeAdMediaView;

  @NonNull
  public final MediaView nativeIconView;

  @NonNull
  public final CardView nativeIconViewContainer;

  private FanNativeAdHolderBinding(@NonNull NativeAdLayout rootView, @NonNull TextView adtitle,
      @NonNull TextView bodyText, @NonNull MaterialButton button,
      @NonNull RelativeLayout mediaViewContainer, @NonNull RelativeLayout nativeAdChoiceView,
      @NonNull NativeAdLayout nativeAdLayout, @NonNull MediaView nativeAdMediaView,
      @NonNull MediaView nativeIconView, @NonNull CardView nativeIconViewContainer) {
    this.rootView = rootView;
    this.adtitle = adtitle;
    this.bodyText = bodyText;
    this.button = button;
    this.mediaViewContainer = mediaViewContainer;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdMediaView = nativeAdMediaView;
    this.nativeIconView = nativeIconView;
    this.nativeIconViewContainer = nativeIconViewContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanNativeAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanNativeAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fan_native_ad_holder, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child, and only after inflation with attachToRoot
      // false. A true attachToParent therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanNativeAdHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path at the end, carrying the failing ID in id.
    missingId: {
      id = R.id.adtitle;
      TextView adtitle = rootView.findViewById(id);
      if (adtitle == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button;
      // The lookup must find a MaterialButton, not just any view with this ID, or the assignment
      // throws ClassCastException.
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mediaViewContainer;
      RelativeLayout mediaViewContainer = rootView.findViewById(id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdChoiceView;
      RelativeLayout nativeAdChoiceView = rootView.findViewById(id);
      if (nativeAdChoiceView == null) {
        break missingId;
      }

      // The cast runs between lookups. With a root that is not a NativeAdLayout, a missing adtitle
      // through nativeAdChoiceView still gives the missing-view error. A missing nativeAdMediaView
      // or any later view is hidden behind the ClassCastException thrown here.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

      id = R.id.nativeAdMediaView;
      MediaView nativeAdMediaView = rootView.findViewById(id);
      if (nativeAdMediaView == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      MediaView nativeIconView = rootView.findViewById(id);
      if (nativeIconView == null) {
        break missingId;
      }

      id = R.id.nativeIconViewContainer;
      CardView nativeIconViewContainer = rootView.findViewById(id);
      if (nativeIconViewContainer == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so this argument and
      // nativeAdLayout are the same instance.
      return new FanNativeAdHolderBinding((NativeAdLayout) rootView, adtitle, bodyText, button,
          mediaViewContainer, nativeAdChoiceView, nativeAdLayout, nativeAdMediaView, nativeIconView,
          nativeIconViewContainer);
    }
    // For example, when every view up to mediaViewContainer resolves but mediaViewContainer does
    // not, id holds that ID and the message names its package:id/mediaViewContainer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
