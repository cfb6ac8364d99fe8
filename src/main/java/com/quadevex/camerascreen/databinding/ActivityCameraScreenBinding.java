/*
 * Binds the activity_camera_screen layout to typed fields, one per required child view, so callers
 * need no findViewById. inflate builds the view tree and passes it to bind. bind looks up 22
 * children by id in a fixed order and either builds the binding from all of them or throws, naming
 * the first id it could not find. The root must be a RelativeLayout and is stored twice, as
 * rootView and as ContainerGen. Only bind creates instances, so every field of a returned binding
 * is non-null.
 */
package com.quadevex.camerascreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevex.camerascreen.R;
import com.quadevex.camerascreen.camera.CameraView;
import com.quadevex.mainadsmodule.native_banner_ad.LargeNativeBannerAd;

public final class ActivityCameraScreenBinding implements ViewBinding {
  /**
   * Top of the bound view tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind fills it with the cast root view, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout ContainerGen;

  @NonNull
  public final RelativeLayout arrowImage;

  @NonNull
  public final RelativeLayout cameraButtonLayout;

  /**
   * Its class comes from the ads module; if the view at this id has another class, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LargeNativeBannerAd cameraNativeBanner;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final CardView cardCameraAdContainer;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView fromBackButton;

  @NonNull
  public final ImageView fromFlagImage;

  @NonNull
  public final LinearLayout fromLangButton;

  @NonNull
  public final TextView fromLangText;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final RelativeLayout langSelectionLayout;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final PreviewView preView;

  @NonNull
  public final TextView settingAddress;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final TextView textForPermission;

  @NonNull
  public final ImageView toBackButton;

  @NonNull
  public final ImageView toFlagImage;

  @NonNull
  public final LinearLayout toLangButton;

  @NonNull
  public final TextView toLangText;

  /**
   * Private, so only bind can build a binding, and only after every lookup has returned a view.
   */
  private ActivityCameraScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ContainerGen, @NonNull RelativeLayout arrowImage,
      @NonNull RelativeLayout cameraButtonLayout,
      @NonNull LargeNativeBannerAd cameraNativeBanner, @NonNull CameraView cameraView,
      @NonNull ImageView captureButton, @NonNull CardView cardCameraAdContainer,
      @NonNull ImageButton flashButton, @NonNull ImageView fromBackButton,
      @NonNull ImageView fromFlagImage, @NonNull LinearLayout fromLangButton,
      @NonNull TextView fromLangText, @NonNull ImageButton galleryButton,
      @NonNull RelativeLayout langSelectionLayout, @NonNull LinearLayout permissionLayout,
      @NonNull PreviewView preView, @NonNull TextView settingAddress,
      @NonNull TextView settingButton, @NonNull TextView textForPermission,
      @NonNull ImageView toBackButton, @NonNull ImageView toFlagImage,
      @NonNull LinearLayout toLangButton, @NonNull TextView toLangText) {
    this.rootView = rootView;
    this.ContainerGen = ContainerGen;
    this.arrowImage = arrowImage;
    this.cameraButtonLayout = cameraButtonLayout;
    this.cameraNativeBanner = cameraNativeBanner;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.cardCameraAdContainer = cardCameraAdContainer;
    this.flashButton = flashButton;
    this.fromBackButton = fromBackButton;
    this.fromFlagImage = fromFlagImage;
    this.fromLangButton = fromLangButton;
    this.fromLangText = fromLangText;
    this.galleryButton = galleryButton;
    this.langSelectionLayout = langSelectionLayout;
    this.permissionLayout = permissionLayout;
    this.preView = preView;
    this.settingAddress = settingAddress;
    this.settingButton = settingButton;
    this.textForPermission = textForPermission;
    this.toBackButton = toBackButton;
    this.toFlagImage = toFlagImage;
    this.toLangButton = toLangButton;
    this.toLangText = toLangText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; addView below
    // does the attaching, so bind always receives this same root.
    View root = inflater.inflate(R.layout.activity_camera_screen, parent, false);
    // parent is used only when attachToParent is true; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and inflates nothing itself.
   */
  @NonNull
  public static ActivityCameraScreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; id still holds the
    // failing id because it is set before each lookup.
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any child is looked
      // up.
      RelativeLayout ContainerGen = (RelativeLayout) rootView;

      // Lookups run in field-name order, so the error names the first missing view: if arrowImage
      // and cameraButtonLayout are found but cameraNativeBanner is not, the break leaves id equal
      // to R.id.cameraNativeBanner.
      id = R.id.arrowImage;
      RelativeLayout arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cameraButtonLayout;
      RelativeLayout cameraButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonLayout == null) {
        break missingId;
      }

      id = R.id.cameraNativeBanner;
      LargeNativeBannerAd cameraNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraNativeBanner == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.cardCameraAdContainer;
      CardView cardCameraAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCameraAdContainer == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.fromBackButton;
      ImageView fromBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fromBackButton == null) {
        break missingId;
      }

      id = R.id.fromFlagImage;
      ImageView fromFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (fromFlagImage == null) {
        break missingId;
      }

      id = R.id.fromLangButton;
      LinearLayout fromLangButton = ViewBindings.findChildViewById(rootView, id);
      if (fromLangButton == null) {
        break missingId;
      }

      id = R.id.fromLangText;
      TextView fromLangText = ViewBindings.findChildViewById(rootView, id);
      if (fromLangText == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.langSelectionLayout;
      RelativeLayout langSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (langSelectionLayout == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.preView;
      // A CameraX PreviewView, separate from cameraView; both must be present for bind to succeed.
      PreviewView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.settingAddress;
      TextView settingAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingAddress == null) {
        break missingId;
      }

      id = R.id.settingButton;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.textForPermission;
      TextView textForPermission = ViewBindings.findChildViewById(rootView, id);
      if (textForPermission == null) {
        break missingId;
      }

      id = R.id.toBackButton;
      ImageView toBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toBackButton == null) {
        break missingId;
      }

      id = R.id.toFlagImage;
      ImageView toFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (toFlagImage == null) {
        break missingId;
      }

      id = R.id.toLangButton;
      LinearLayout toLangButton = ViewBindings.findChildViewById(rootView, id);
      if (toLangButton == null) {
        break missingId;
      }

      id = R.id.toLangText;
      TextView toLangText = ViewBindings.findChildViewById(rootView, id);
      if (toLangText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the root goes in twice, as rootView and as
      // ContainerGen.
      return new ActivityCameraScreenBinding((RelativeLayout) rootView, ContainerGen, arrowImage,
          cameraButtonLayout, cameraNativeBanner, cameraView, captureButton, cardCameraAdContainer,
          flashButton, fromBackButton, fromFlagImage, fromLangButton, fromLangText, galleryButton,
          langSelectionLayout, permissionLayout, preView, settingAddress, settingButton,
          textForPermission, toBackButton, toFlagImage, toLangButton, toLangText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view in the layout shows up as this NullPointerException, never as a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
