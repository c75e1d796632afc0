/*
 * Binds layout_pic_translate_text_result: it inflates the layout, or wraps a view that is already
 * inflated, then finds the result_text view. If that view is missing it fails at once with the
 * resource name. The root must be a ScrollView, or bind throws on the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;

/**
 * ViewBinding for {@link R.layout#layout_pic_translate_text_result}
 */
public final class LayoutPicTranslateTextResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView text;

  private LayoutPicTranslateTextResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTranslateTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicTranslateTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only the layout params. The view is attached by
    // hand below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pic_translate_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTranslateTextResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for a missing view. A failed lookup breaks out to the
    // error code, while success returns from inside the block.
    missingId: {
      id = R.id.result_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast works only when the layout's root element is a ScrollView.
      return new LayoutPicTranslateTextResultBinding((ScrollView) rootView, text);
    }
    // The error names the view by its resource name, which makes a mismatched layout easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
