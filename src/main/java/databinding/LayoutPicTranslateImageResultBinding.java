/*
 * Binds layout_pic_translate_image_result: it inflates the layout, or wraps a view that is already
 * inflated, then finds the result_image view. If that view is missing it fails at once with the
 * resource name. The root view must be a FrameLayout, or bind throws on the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;

/**
 * ViewBinding for {@link R.layout#layout_pic_translate_image_result}
 */
public final class LayoutPicTranslateImageResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private LayoutPicTranslateImageResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only the layout params. The view is attached by
    // hand below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pic_translate_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for a missing view. Each lookup that fails breaks out
    // to the error code, while success returns from inside the block.
    missingId: {
      id = R.id.result_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast works only when the layout's root element is a FrameLayout.
      return new LayoutPicTranslateImageResultBinding((FrameLayout) rootView, image);
    }
    // The error names the view by its resource name, for example "pkg:id/result_image", rather
    // than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
