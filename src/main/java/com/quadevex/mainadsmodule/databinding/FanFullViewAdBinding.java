/*
 * Holds typed references to the views of the fan_full_view_ad layout, whose root must be a
 * Facebook ads NativeAdLayout. The inflate overloads build the view tree and pass it to bind. bind
 * is also the entry point when the tree already exists. It resolves eight child views by ID, casts
 * the root, and hands everything to the private constructor. Every reference is a final field set
 * once, and getRoot and the nativeAdLayout field return the same root object.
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

/**
 * Instances come only from bind, directly or through inflate, so a binding either has every view
 * set or was never created.
 */
public final class FanFullViewAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adAttri;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView btnCTA;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final MediaView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RelativeLayout nativeAdChoiceView;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  private FanFullViewAdBinding(@NonNull NativeAdLayout rootView, @NonNull TextView adAttri,
      @NonNull TextView bodyText, @NonNull TextView btnCTA, @NonNull TextView headlineText,
      @NonNull CardView iconContainer, @NonNull MediaView iconView, @NonNull MediaView mediaView,
      @NonNull RelativeLayout nativeAdChoiceView, @NonNull NativeAdLayout nativeAdLayout) {
    this.rootView = rootView;
    this.adAttri = adAttri;
    this.bodyText = bodyText;
    this.btnCTA = btnCTA;
    this.headlineText = headlineText;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.nativeAdChoiceView = nativeAdChoiceView;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanFullViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params declared on the layout's root are not built from any
    // container, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanFullViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent, while a non-null parent still supplies its layout params. Passing attachToParent as
    // true with a null parent makes the addView call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.fan_full_view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanFullViewAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.adAttri;
      // findViewById takes its type from this assignment, so a view with this ID but of another
      // type throws ClassCastException here instead of taking the missing-view path.
      TextView adAttri = rootView.findViewById(id);
      if (adAttri == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      TextView btnCTA = rootView.findViewById(id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = rootView.findViewById(id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconView;
      MediaView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.nativeAdChoiceView;
      RelativeLayout nativeAdChoiceView = rootView.findViewById(id);
      if (nativeAdChoiceView == null) {
        break missingId;
      }

      // The root itself serves as nativeAdLayout, with no lookup. If the root is not a
      // NativeAdLayout, this cast throws ClassCastException, but only after all eight lookups
      // above have succeeded.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

      return new FanFullViewAdBinding((NativeAdLayout) rootView, adAttri, bodyText, btnCTA,
          headlineText, iconContainer, iconView, mediaView, nativeAdChoiceView, nativeAdLayout);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if adAttri
    // and bodyText resolve but btnCTA does not, id is the btnCTA ID and the message ends with its
    // full resource name in the package:id/btnCTA form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
