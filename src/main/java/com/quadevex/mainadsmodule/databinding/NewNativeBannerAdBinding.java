/*
 * Binds the views of the new_native_banner_ad layout, whose root is a NativeAdView, to typed
 * fields so ad code can reach the title, body, icon, button and containers without repeated
 * lookups. Both inflate overloads end in bind, which looks up each child by id and calls the
 * private constructor only once all are found, so a built binding never holds a null view.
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
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NewNativeBannerAdBinding {

  /**
   * The layout's root and the same object as adView, since bind casts rootView for both.
   */
  private final NativeAdView rootView;

  public final TextView adAttr;

  public final RelativeLayout adChoiceView;

  /**
   * Filled by bind with the root view itself, not with a child lookup.
   */
  public final NativeAdView adView;

  public final TextView adtitle;

  public final RelativeLayout assetsContainer;

  public final TextView bodyText;

  public final MaterialButton button;

  public final CardView cardView;

  public final RelativeLayout mainHolder;

  public final ImageView nativeIconView;

  private NewNativeBannerAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttr,
      @NonNull RelativeLayout adChoiceView, @NonNull NativeAdView adView,
      @NonNull TextView adtitle, @NonNull RelativeLayout assetsContainer,
      @NonNull TextView bodyText, @NonNull MaterialButton button, @NonNull CardView cardView,
      @NonNull RelativeLayout mainHolder, @NonNull ImageView nativeIconView) {
    this.rootView = rootView;
    this.adAttr = adAttr;
    this.adChoiceView = adChoiceView;
    this.adView = adView;
    this.adtitle = adtitle;
    this.assetsContainer = assetsContainer;
    this.bodyText = bodyText;
    this.button = button;
    this.cardView = cardView;
    this.mainHolder = mainHolder;
    this.nativeIconView = nativeIconView;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply layout params
    // while root stays the layout's own root; inflating with true would return the parent instead.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.new_native_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNativeBannerAdBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, if ad_attr and adChoiceView are found but adtitle is absent, id is
    // R.id.adtitle and the message ends with its name in package:id/adtitle form.
    missingId: {
      id = R.id.ad_attr;
      TextView adAttr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAttr == null) {
        break missingId;
      }

      id = R.id.adChoiceView;
      RelativeLayout adChoiceView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoiceView == null) {
        break missingId;
      }

      // The root must itself be a NativeAdView; any other root fails this cast with a
      // ClassCastException rather than the missing-view exception.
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
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mainHolder;
      RelativeLayout mainHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.nativeIconView;
      ImageView nativeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      return new NewNativeBannerAdBinding((NativeAdView) rootView, adAttr, adChoiceView, adView,
          adtitle, assetsContainer, bodyText, button, cardView, mainHolder, nativeIconView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
