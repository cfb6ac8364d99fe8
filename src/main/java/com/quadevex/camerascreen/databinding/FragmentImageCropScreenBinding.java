/*
 * Binds the fragment_image_crop_screen layout to thirteen typed child fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up each child by id in
 * field-name order. The first id with no view makes it throw NullPointerException naming that id,
 * so every field of a returned binding is non-null. It shares several ids with
 * ActivityImageCropBinding, adds language text, forward and arrow views, and binds translateButton
 * as a LinearLayout where that class uses a MaterialButton.
 */
package com.quadevex.camerascreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevex.camerascreen.R;
import com.canhub.cropper.CropImageView;

public final class FragmentImageCropScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a CropImageView despite its name; fromFlagImage, toFlagImage and the forward buttons use
   * android.widget.ImageView, which Java still reads as a type in declarations.
   */
  @NonNull
  public final CropImageView ImageView;

  @NonNull
  public final RelativeLayout LangBox;

  @NonNull
  public final RelativeLayout arrowImage;

  @NonNull
  public final ImageView forwardButtonFrom;

  @NonNull
  public final ImageView forwardButtonTo;

  @NonNull
  public final ImageView fromFlagImage;

  @NonNull
  public final TextView fromLangText;

  @NonNull
  public final RelativeLayout langSelectionLayout;

  @NonNull
  public final View titleSpace;

  @NonNull
  public final ImageView toFlagImage;

  /**
   * Bound as a RelativeLayout, so code that uses it sees layout methods only, not Button ones.
   */
  @NonNull
  public final RelativeLayout toLangButton;

  @NonNull
  public final TextView toLangText;

  /**
   * Typed as LinearLayout, unlike the MaterialButton bound to this id name in
   * ActivityImageCropBinding.
   */
  @NonNull
  public final LinearLayout translateButton;

  /**
   * Private; bind calls it only after all thirteen lookups have returned views.
   */
  private FragmentImageCropScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView ImageView, @NonNull RelativeLayout LangBox,
      @NonNull RelativeLayout arrowImage, @NonNull ImageView forwardButtonFrom,
      @NonNull ImageView forwardButtonTo, @NonNull ImageView fromFlagImage,
      @NonNull TextView fromLangText, @NonNull RelativeLayout langSelectionLayout,
      @NonNull View titleSpace, @NonNull ImageView toFlagImage,
      @NonNull RelativeLayout toLangButton, @NonNull TextView toLangText,
      @NonNull LinearLayout translateButton) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.LangBox = LangBox;
    this.arrowImage = arrowImage;
    this.forwardButtonFrom = forwardButtonFrom;
    this.forwardButtonTo = forwardButtonTo;
    this.fromFlagImage = fromFlagImage;
    this.fromLangText = fromLangText;
    this.langSelectionLayout = langSelectionLayout;
    this.titleSpace = titleSpace;
    this.toFlagImage = toFlagImage;
    this.toLangButton = toLangButton;
    this.toLangText = toLangText;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCropScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCropScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches when asked and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_image_crop_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCropScreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup sets id first, so a break leaves id at the failing view's id for the message
    // below.
    missingId: {
      // Example of the order: if the layout lacks forwardButtonTo, the first four lookups succeed,
      // the fifth breaks with id set to R.id.forwardButtonTo, and the last eight are never tried.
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

      id = R.id.arrowImage;
      RelativeLayout arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.forwardButtonFrom;
      ImageView forwardButtonFrom = ViewBindings.findChildViewById(rootView, id);
      if (forwardButtonFrom == null) {
        break missingId;
      }

      id = R.id.forwardButtonTo;
      ImageView forwardButtonTo = ViewBindings.findChildViewById(rootView, id);
      if (forwardButtonTo == null) {
        break missingId;
      }

      id = R.id.fromFlagImage;
      ImageView fromFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (fromFlagImage == null) {
        break missingId;
      }

      id = R.id.fromLangText;
      TextView fromLangText = ViewBindings.findChildViewById(rootView, id);
      if (fromLangText == null) {
        break missingId;
      }

      id = R.id.langSelectionLayout;
      RelativeLayout langSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (langSelectionLayout == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      // Typed only as View, so a view of any class at this id satisfies bind.
      View titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.toFlagImage;
      ImageView toFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (toFlagImage == null) {
        break missingId;
      }

      id = R.id.toLangButton;
      RelativeLayout toLangButton = ViewBindings.findChildViewById(rootView, id);
      if (toLangButton == null) {
        break missingId;
      }

      id = R.id.toLangText;
      TextView toLangText = ViewBindings.findChildViewById(rootView, id);
      if (toLangText == null) {
        break missingId;
      }

      id = R.id.translateButton;
      LinearLayout translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      // The root is cast only here, after all children have been found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentImageCropScreenBinding((LinearLayout) rootView, ImageView, LangBox,
          arrowImage, forwardButtonFrom, forwardButtonTo, fromFlagImage, fromLangText,
          langSelectionLayout, titleSpace, toFlagImage, toLangButton, toLangText, translateButton);
    }
    // Turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
