/*
 * Binds the camera screen layout activity_ocr and exposes its 24 views. They cover the capture
 * controls, flash radio group and buttons, gallery, guide and selector buttons, mode text, list
 * and tips, the multi-image thumbnail, the title bar, and the nested zoom binding. inflate creates
 * the tree and calls bind. bind looks up each view in a fixed order and builds the object only
 * after every one is found, turning the zoom view into a ZoomBinding on the way. If any lookup
 * returns null, the first missing id is named in a NullPointerException, so callers never receive
 * a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.ui.view.TranslateTitleBar;

/**
 * ViewBinding for R.layout.activity_ocr
 */
public final class OcrBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final ConstraintLayout cameraBottomLayout;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final TextView captureCount;

  @NonNull
  public final ConstraintLayout captureModeLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final RadioButton flashAutoButton;

  @NonNull
  public final ConstraintLayout flashChooserLayout;

  @NonNull
  public final RadioGroup flashGroup;

  @NonNull
  public final RadioButton flashLightButton;

  @NonNull
  public final RadioButton flashOffButton;

  @NonNull
  public final RadioButton flashOnButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView guideButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final RecyclerView modeRecyclerView;

  @NonNull
  public final TextView modeTips;

  @NonNull
  public final ConstraintLayout multiImageContainer;

  @NonNull
  public final ShapeableImageView multiImageThumb;

  @NonNull
  public final ImageView selectorButton;

  @NonNull
  public final TranslateTitleBar titleBar;

  /**
   * Holds a nested binding built from the view with id zoom, not the raw View, so callers reach
   * that view's children through it.
   */
  @NonNull
  public final ZoomBinding zoomBinding;

  /**
   * The parameter multiImageContainerLayout is stored in the field multiImageContainer; because
   * many neighbouring parameters share a type, their positional order must match the call in bind
   * exactly.
   */
  private OcrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertText,
      @NonNull ConstraintLayout cameraBottomLayout, @NonNull ImageView captureButton,
      @NonNull TextView captureCount, @NonNull ConstraintLayout captureModeLayout,
      @NonNull ImageView closeButton, @NonNull ImageView flashButton,
      @NonNull RadioButton flashAutoButton, @NonNull ConstraintLayout flashChooserLayout,
      @NonNull RadioGroup flashGroup, @NonNull RadioButton flashLightButton,
      @NonNull RadioButton flashOffButton, @NonNull RadioButton flashOnButton,
      @NonNull ImageView galleryButton, @NonNull ImageView guideButton,
      @NonNull ImageView imageView, @NonNull TextView modeText,
      @NonNull RecyclerView modeRecyclerView, @NonNull TextView modeTips,
      @NonNull ConstraintLayout multiImageContainerLayout,
      @NonNull ShapeableImageView multiImageThumb, @NonNull ImageView selectorButton,
      @NonNull TranslateTitleBar titleBar, @NonNull ZoomBinding zoomBinding) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.cameraBottomLayout = cameraBottomLayout;
    this.captureButton = captureButton;
    this.captureCount = captureCount;
    this.captureModeLayout = captureModeLayout;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.flashAutoButton = flashAutoButton;
    this.flashChooserLayout = flashChooserLayout;
    this.flashGroup = flashGroup;
    this.flashLightButton = flashLightButton;
    this.flashOffButton = flashOffButton;
    this.flashOnButton = flashOnButton;
    this.galleryButton = galleryButton;
    this.guideButton = guideButton;
    this.imageView = imageView;
    this.modeText = modeText;
    this.modeRecyclerView = modeRecyclerView;
    this.modeTips = modeTips;
    this.multiImageContainer = multiImageContainerLayout;
    this.multiImageThumb = multiImageThumb;
    this.selectorButton = selectorButton;
    this.titleBar = titleBar;
    this.zoomBinding = zoomBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater returns this layout's root instead of the parent, keeping bind's
    // root cast valid; a requested attach is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrBinding bind(@NonNull View rootView) {
    int id;
    // All 24 lookups share this labelled block and one throw below; since id is updated first, a
    // tree lacking both flash_on and gallery reports flash_on, the earlier of the two.
    missingId: {
      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.camera_bottom;
      ConstraintLayout cameraBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomLayout == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.capture_count;
      TextView captureCount = ViewBindings.findChildViewById(rootView, id);
      if (captureCount == null) {
        break missingId;
      }

      id = R.id.capture_mode_layout;
      ConstraintLayout captureModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureModeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      // The flash radio buttons are found from the root by their own ids, not through flashGroup,
      // so each must carry its id somewhere below rootView.
      id = R.id.flash_auto;
      RadioButton flashAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (flashAutoButton == null) {
        break missingId;
      }

      id = R.id.flash_chooser;
      ConstraintLayout flashChooserLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashChooserLayout == null) {
        break missingId;
      }

      id = R.id.flash_group;
      RadioGroup flashGroup = ViewBindings.findChildViewById(rootView, id);
      if (flashGroup == null) {
        break missingId;
      }

      id = R.id.flash_light;
      RadioButton flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      id = R.id.flash_off;
      RadioButton flashOffButton = ViewBindings.findChildViewById(rootView, id);
      if (flashOffButton == null) {
        break missingId;
      }

      id = R.id.flash_on;
      RadioButton flashOnButton = ViewBindings.findChildViewById(rootView, id);
      if (flashOnButton == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      // This id is taken from com.mobile.auth.R instead of the app's R class, so the lookup uses
      // whatever integer that class assigns to image.
      id = com.mobile.auth.R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.mode_recyclerview;
      RecyclerView modeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerView == null) {
        break missingId;
      }

      id = R.id.mode_tips;
      TextView modeTips = ViewBindings.findChildViewById(rootView, id);
      if (modeTips == null) {
        break missingId;
      }

      id = R.id.multi_image_container;
      ConstraintLayout multiImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiImageContainer == null) {
        break missingId;
      }

      id = R.id.multi_image_thumb;
      // The implicit cast makes this id require a ShapeableImageView; a plain ImageView with id
      // multi_image_thumb throws ClassCastException.
      ShapeableImageView multiImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (multiImageThumb == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selectorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TranslateTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zoom;
      // The zoom view is only checked for presence here; its own children are bound by
      // ZoomBinding.bind just below, before the constructor runs.
      View zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }
      ZoomBinding zoomBinding = ZoomBinding.bind(zoom);

      // Arguments are positional and several share a type, such as ImageView and RadioButton, so
      // swapping two of them would still compile but fill the wrong fields.
      return new OcrBinding((ConstraintLayout) rootView, alertText, cameraBottomLayout,
          captureButton, captureCount, captureModeLayout, closeButton, flashButton,
          flashAutoButton, flashChooserLayout, flashGroup, flashLightButton, flashOffButton,
          flashOnButton, galleryButton, guideButton, imageView, modeText, modeRecyclerView,
          modeTips, multiImageContainer, multiImageThumb, selectorButton, titleBar, zoomBinding);
    }
    // getResourceName turns the int id into its package:id/name form for the message; an id with
    // no matching resource entry would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
