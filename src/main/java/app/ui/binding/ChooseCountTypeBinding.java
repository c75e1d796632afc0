/*
 * Wraps the inflated activity_choose_count_type layout and holds typed references to its
 * RecyclerView and TitleBar. Both inflate overloads end in bind, and bind throws unless every view
 * is found. So a returned instance always has every field set, and an already inflated tree can be
 * handed straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;
import com.tools.app.view.TitleBar;

/**
 * ViewBinding for R.layout.activity_choose_count_type
 */
public final class ChooseCountTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ChooseCountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind gets
    // the ConstraintLayout; attaching is done by hand after, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_count_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first view not found; with
    // recyclerview present but title_bar absent, the message ends in title_bar's resource name.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ChooseCountTypeBinding((ConstraintLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
