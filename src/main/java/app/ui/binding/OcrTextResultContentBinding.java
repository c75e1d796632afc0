/*
 * Holds the OCR text result content layout and exposes its RecyclerView and ConstraintLayout root.
 * inflate creates the tree detached, adds it to parent if asked, and passes it to bind. bind does
 * a single lookup and throws a NullPointerException naming the id when the list is absent.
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

/**
 * ViewBinding for {@link R.layout#layout_ocr_text_result_content}
 */
public final class OcrTextResultContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private OcrTextResultContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OcrTextResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while inflate returns the inflated root
    // rather than parent; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrTextResultContentBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check takes the place of a labelled block, and
    // the same id is repeated for the error message.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the list was found; the cast requires the layout root to be a
    // ConstraintLayout.
    return new OcrTextResultContentBinding((ConstraintLayout) rootView, recyclerView);
  }
}
