/*
 * Binds the activity_image_crop layout, whose root must be a LinearLayout, to seven typed child
 * fields. inflate creates the tree and passes it to bind. bind looks the children up by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find, so it returns a
 * binding only when every child resolves.
 */
package com.quadevex.camerascreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevex.camerascreen.R;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field named ImageView holds a CropImageView; other fields still use the
   * android.widget.ImageView type, because Java reads that simple name as a type in declarations
   * and as this field in expressions.
   */
  @NonNull
  public final CropImageView ImageView;

  @NonNull
  public final RelativeLayout LangBox;

  @NonNull
  public final ImageView fromFlagImage;

  @NonNull
  public final RelativeLayout langSelectionLayout;

  /**
   * Typed only as View, so a view of any class at this id passes bind.
   */
  @NonNull
  public final View titleSpace;

  @NonNull
  public final ImageView toFlagImage;

  /**
   * A MaterialButton here, while FragmentImageCropScreenBinding binds the same id name as a
   * LinearLayout.
   */
  @NonNull
  public final MaterialButton translateButton;

  private ActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView ImageView, @NonNull RelativeLayout LangBox,
      @NonNull ImageView fromFlagImage, @NonNull RelativeLayout langSelectionLayout,
      @NonNull View titleSpace, @NonNull ImageView toFlagImage,
      @NonNull MaterialButton translateButton) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.LangBox = LangBox;
    this.fromFlagImage = fromFlagImage;
    this.langSelectionLayout = langSelectionLayout;
    this.titleSpace = titleSpace;
    this.toFlagImage = toFlagImage;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below attaches when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below with id left at the missing view's id; for
    // example, if only translateButton is absent, the six earlier lookups pass and the message
    // names translateButton.
    missingId: {
      id = R.id.ImageView;
      CropImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.LangBox;
      RelativeLayout LangBox = ViewBindings.findChildViewById(rootView, id);
      if (LangBox == null) {
        break missingId;
      }

      id = R.id.fromFlagImage;
      ImageView fromFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (fromFlagImage == null) {
        break missingId;
      }

      id = R.id.langSelectionLayout;
      RelativeLayout langSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (langSelectionLayout == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      View titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.toFlagImage;
      ImageView toFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (toFlagImage == null) {
        break missingId;
      }

      id = R.id.translateButton;
      MaterialButton translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // runs only after every child has been found.
      return new ActivityImageCropBinding((LinearLayout) rootView, ImageView, LangBox, fromFlagImage,
          langSelectionLayout, titleSpace, toFlagImage, translateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
