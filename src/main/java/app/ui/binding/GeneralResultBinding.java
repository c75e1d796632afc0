/*
 * Gives typed access to the twelve child views of the activity_general_result layout. inflate
 * creates the tree and passes the root to bind. bind finds each view in a fixed order and throws,
 * naming the first absent id, unless all twelve are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bjhytc.love.plants.R;

/**
 * Instances exist only through bind, so every public field refers to a real view inside the root
 * returned by getRoot.
 */
public final class GeneralResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout cameraTop;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView imageIndicator;

  /**
   * Only the ViewPager2 widget is exposed here. Setting its adapter and reacting to page changes
   * is left to the code that holds this binding.
   */
  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final ConstraintLayout resultHeader;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tips;

  /**
   * Private, so bind's checks are the only way in, which keeps every field non-null.
   */
  private GeneralResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout cameraTop,
      @NonNull ImageView edit, @NonNull TextView editTitle, @NonNull TextView imageIndicator,
      @NonNull ViewPager2 imagePager, @NonNull ConstraintLayout recognitionLayout,
      @NonNull ConstraintLayout resultContent, @NonNull ConstraintLayout resultHeader,
      @NonNull ImageView share, @NonNull TextView tips) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cameraTop = cameraTop;
    this.edit = edit;
    this.editTitle = editTitle;
    this.imageIndicator = imageIndicator;
    this.imagePager = imagePager;
    this.recognitionLayout = recognitionLayout;
    this.resultContent = resultContent;
    this.resultHeader = resultHeader;
    this.share = share;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the root, typically with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout's root even when a parent is
    // given; that parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_general_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on an early exit, it identifies the first view that was not
    // found.
    int id;
    // Exiting this labeled block skips the constructor. Example: if tips is the only missing view,
    // the eleven earlier lookups succeed and the error path reports tips.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_top;
      ConstraintLayout cameraTop = ViewBindings.findChildViewById(rootView, id);
      if (cameraTop == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      TextView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      id = R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_header;
      ConstraintLayout resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new GeneralResultBinding((ConstraintLayout) rootView, back, bottomLayout, cameraTop,
          edit, editTitle, imageIndicator, imagePager, recognitionLayout, resultContent,
          resultHeader, share, tips);
    }
    // Resolves the id to its resource name, so the exception message names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
