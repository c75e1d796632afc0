/*
 * Binds a layout with a ConstraintLayout root and five child views: three TextViews, an ImageView
 * and a TitleBar. inflate builds the tree detached and hands it to bind, or attaches it first when
 * asked. bind checks each id in turn and either returns a holder with all five views or throws a
 * NullPointerException naming the first missing one.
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
import com.tools.app.view.TitleBar;

/**
 * ViewBinding for {@link R.layout#activity_saved}
 */
public final class SavedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView savedTips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toDocuments;

  private SavedActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView completeText, @NonNull ImageView image, @NonNull TextView savedTips,
      @NonNull TitleBar titleBar, @NonNull TextView toDocuments) {
    this.rootLayout = rootLayout;
    this.completeText = completeText;
    this.image = image;
    this.savedTips = savedTips;
    this.titleBar = titleBar;
    this.toDocuments = toDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SavedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params apply and nothing is attached; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, after any break, it names the view that was not
      // found. Example: if both image and to_documents are missing, only image is reported.
      id = R.id.complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      // This id is resolved through a different R class than the others. The error message still
      // looks its name up in rootView's resources, and getResourceName throws if those resources
      // do not contain it.
      id = com.mobile.auth.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.saved_tips;
      TextView savedTips = ViewBindings.findChildViewById(rootView, id);
      if (savedTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // TitleBar is a custom view type. The assignment cast means a view with title_bar of any
      // other class throws a ClassCastException instead of reaching the missing-id path.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_documents;
      TextView toDocuments = ViewBindings.findChildViewById(rootView, id);
      if (toDocuments == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new SavedActivityBinding((ConstraintLayout) rootView, completeText, image, savedTips,
          titleBar, toDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
