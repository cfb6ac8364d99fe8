/*
 * Binds the camera_bottom_sheet layout, a LinearLayout root holding a CardView and a TextView, to
 * typed fields. inflate creates the tree and passes it to bind. bind returns a binding only if
 * both children are found by id, and otherwise throws NullPointerException naming the missing one.
 */
package com.quadevex.camerascreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevex.camerascreen.R;

public final class CameraBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final TextView titleDialog;

  private CameraBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView adContainer, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; with attachToParent true it is added afterwards,
   * and a null parent then throws NullPointerException.
   */
  @NonNull
  public static CameraBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The layout id is title_dialog; the field name is its camel-case form.
      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      return new CameraBottomSheetBinding((LinearLayout) rootView, adContainer, titleDialog);
    }
    // id still holds the failed lookup's id here, so if adContainer is missing the message names
    // it and titleDialog is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
