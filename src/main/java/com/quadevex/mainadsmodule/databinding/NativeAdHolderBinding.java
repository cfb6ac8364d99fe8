/*
 * Binds the native_ad_holder tree to typed fields. Its RelativeLayout root contains an ad-choices
 * frame, an assets container, body and headline text, a material button, a card, an icon, a main
 * holder and a media frame. All three entry points end in bind. Bind resolves nine children by id
 * in a fixed order, casts the root once for adView, and throws naming the first id it cannot find.
 */
package com.quadevex.mainadsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.quadevex.mainadsmodule.R;
import com.google.android.material.button.MaterialButton;

public final class NativeAdHolderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adChoiceView;

  /**
   * This is not a child view: it aliases the root, which bind casts to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final RelativeLayout assetsContainer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconView;

  /**
   * mainHolder and assetsContainer are RelativeLayouts found inside the root. They are separate
   * from adView, which is the root itself.
   */
  @NonNull
  public final RelativeLayout mainHolder;

  /**
   * Like adChoiceView, this is typed as a FrameLayout rather than an SDK media view, so any View
   * can be added into it.
   */
  @NonNull
  public final FrameLayout mediaView;

  private NativeAdHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adChoiceView, @NonNull RelativeLayout adView,
      @NonNull RelativeLayout assetsContainer, @NonNull TextView bodyText,
      @NonNull MaterialButton btn, @NonNull CardView cardView, @NonNull TextView headline,
      @NonNull ImageView iconView, @NonNull RelativeLayout mainHolder,
      @NonNull FrameLayout mediaView) {
    this.rootView = rootView;
    this.adChoiceView = adChoiceView;
    this.adView = adView;
    this.assetsContainer = assetsContainer;
    this.bodyText = bodyText;
    this.btn = btn;
    this.cardView = cardView;
    this.headline = headline;
    this.iconView = iconView;
    this.mainHolder = mainHolder;
    this.mediaView = mediaView;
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
  public static NativeAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that its layout params apply. The manual add
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This runs before the root cast, so a root that is not a ViewGroup is reported as missing
      // adChoiceView rather than failing the cast.
      id = R.id.adChoiceView;
      FrameLayout adChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (adChoiceView == null) {
        break missingId;
      }

      // Only a ViewGroup root gets here. If it is not a RelativeLayout, this throws
      // ClassCastException before any further lookup.
      RelativeLayout adView = (RelativeLayout) rootView;

      id = R.id.assetsContainer;
      RelativeLayout assetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetsContainer == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The CardView is looked up by id like the others, not reached through its parent. Its
      // nesting depth in the layout can therefore change without touching this code.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mainHolder;
      RelativeLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.mediaView;
      FrameLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      return new NativeAdHolderBinding((RelativeLayout) rootView, adChoiceView, adView,
          assetsContainer, bodyText, btn, cardView, headline, iconView, mainHolder, mediaView);
    }
    // When all other views were found, id is the ninth lookup, mediaView. Earlier failures leave
    // earlier ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
