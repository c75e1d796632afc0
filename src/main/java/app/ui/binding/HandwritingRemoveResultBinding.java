/*
 * Gives typed access to the activity_handwriting_remove_result layout. It binds back, edit and
 * share ImageViews, an edit title TextView and three nested ConstraintLayouts: bottom_layout,
 * camera_top and result_content. inflate builds the tree without attaching it and passes the root
 * to bind. bind resolves all seven views in a fixed order and passes them to the private
 * constructor, or throws a NullPointerException naming the first id that could not be found.
 * Callers therefore never see a partly filled instance.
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

import com.bjhytc.love.plants.R;

/**
 * ViewBinding for R.layout.activity_handwriting_remove_result
 */
public final class HandwritingRemoveResultBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout cameraTopLayout;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final ImageView shareButton;

  private HandwritingRemoveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout cameraTopLayout, @NonNull ImageView editButton,
      @NonNull TextView editTitle, @NonNull ConstraintLayout resultContent,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.cameraTopLayout = cameraTopLayout;
    this.editButton = editButton;
    this.editTitle = editTitle;
    this.resultContent = resultContent;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandwritingRemoveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandwritingRemoveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root and never the parent; manual
    // addView then attaches it, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_handwriting_remove_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandwritingRemoveResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every null check share one throw below; id is updated before each
    // lookup so it names the failing view; for example, a layout without share reaches the throw
    // with id equal to R.id.share.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // Three fields are ConstraintLayout, so the ids bottom_layout, camera_top and result_content
      // must each sit on a ConstraintLayout or the implicit cast throws ClassCastException.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_top;
      ConstraintLayout cameraTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a tree whose top view is not a
      // ConstraintLayout throws ClassCastException after all seven lookups have succeeded.
      return new HandwritingRemoveResultBinding((ConstraintLayout) rootView, backButton,
          bottomLayout, cameraTopLayout, editButton, editTitle, resultContent, shareButton);
    }
    // getResourceName returns the full package:id/name form, which is what the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
