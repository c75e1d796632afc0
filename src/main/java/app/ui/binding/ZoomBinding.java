/*
 * Gives typed access to a layout's ConstraintLayout root. bind takes a view that is already
 * inflated, and getRoot hands back that same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link com.bjhytc.love.plants.R.layout#layout_zoom}
 */
public final class ZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZoomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomBinding bind(@NonNull View rootView) {
    // If the root is some other kind of view, the cast fails with ClassCastException.
    return new ZoomBinding((ConstraintLayout) rootView);
  }
}
