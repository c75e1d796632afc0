/*
 * Gives typed access to the views of the activity_count_result layout: eighteen child views plus
 * one nested binding for the bottom_bar subtree. inflate creates the view tree and passes its root
 * to bind. bind resolves each id in the order the fields are declared and builds the instance only
 * after every lookup succeeds, otherwise it throws. The bottom_bar view is found as a plain View
 * and wrapped by OcrTextResultFooterBinding.bind, so code reaches that subtree's children through
 * bottomBar's own fields.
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
import com.github.chrisbanes.photoview.PhotoView;
import com.tools.app.ui.view.CountResultView;

/**
 * 视图绑定类（计数结果页）：
 * {@link #bind(View)}、{@link #inflate(LayoutInflater)} 将 XML 布局映射为对象引用。
 * 在 {@code Activity} 内常用 {@code ActivityXxxBinding.inflate(getLayoutInflater())} 后 {@code setContentView(binding.getRoot())}。
 * 各 {@code @NonNull} 字段对应布局中带 {@code android:id} 的 View，无需反复 {@code findViewById}。
 */
public final class CountResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView back;

  /**
   * Not a view but a binding created from the view found under bottom_bar. It gives typed access
   * to the children of that subtree.
   */
  @NonNull
  public final OcrTextResultFooterBinding bottomBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout cameraTop;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView countImage;

  /**
   * Declared as the custom CountResultView. findChildViewById is generic, so the lookup needs no
   * cast in source, but a view of another class under count_mask fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final CountResultView countMask;

  @NonNull
  public final ConstraintLayout countResult;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editTitle;

  /**
   * A PhotoView found under the image id; like every other field, it is non-null once the
   * constructor runs.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView timeTag;

  @NonNull
  public final TextView tipLayout;

  @NonNull
  public final TextView unit;

  /**
   * Only bind calls this, so the private constructor guarantees that all nineteen references are
   * set. The order of the arguments follows the order of the lookups.
   */
  private CountResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionSave,
      @NonNull TextView appName, @NonNull ImageView back, @NonNull OcrTextResultFooterBinding bottomBar,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout cameraTop,
      @NonNull TextView count, @NonNull ImageView countImage, @NonNull CountResultView countMask,
      @NonNull ConstraintLayout countResult, @NonNull ImageView edit, @NonNull TextView editTitle,
      @NonNull PhotoView image, @NonNull ConstraintLayout recognitionLayout,
      @NonNull ConstraintLayout resultContent, @NonNull ImageView share, @NonNull TextView timeTag,
      @NonNull TextView tipLayout, @NonNull TextView unit) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.appName = appName;
    this.back = back;
    this.bottomBar = bottomBar;
    this.bottomLayout = bottomLayout;
    this.cameraTop = cameraTop;
    this.count = count;
    this.countImage = countImage;
    this.countMask = countMask;
    this.countResult = countResult;
    this.edit = edit;
    this.editTitle = editTitle;
    this.image = image;
    this.recognitionLayout = recognitionLayout;
    this.resultContent = resultContent;
    this.share = share;
    this.timeTag = timeTag;
    this.tipLayout = tipLayout;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach. The root gets no parent layout params and must be
    // placed by the caller, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the layout's own ConstraintLayout; with
    // a non-null parent it still receives layout params from that parent.
    View root = inflater.inflate(R.layout.activity_count_result, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountResultBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks to the error path after this block. Example: if count and unit are
    // both absent, count is looked up first, so the message reports count.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // Looked up as a plain View because only the nested binding needs the concrete type.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Whatever it does with this
      // subtree therefore happens even when a later id such as unit turns out to be missing.
      OcrTextResultFooterBinding binding_bottomBar = OcrTextResultFooterBinding.bind(bottomBar);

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

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_image;
      ImageView countImage = ViewBindings.findChildViewById(rootView, id);
      if (countImage == null) {
        break missingId;
      }

      id = R.id.count_mask;
      CountResultView countMask = ViewBindings.findChildViewById(rootView, id);
      if (countMask == null) {
        break missingId;
      }

      id = R.id.count_result;
      ConstraintLayout countResult = ViewBindings.findChildViewById(rootView, id);
      if (countResult == null) {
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

      id = com.mobile.auth.R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time_tag;
      TextView timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      TextView tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The wrapper binding_bottomBar, not the raw view, fills the bottomBar field. The root is
      // cast to ConstraintLayout, which fails for a root of any other class.
      return new CountResultBinding((ConstraintLayout) rootView, actionSave, appName, back,
          binding_bottomBar, bottomLayout, cameraTop, count, countImage, countMask, countResult,
          edit, editTitle, image, recognitionLayout, resultContent, share, timeTag, tipLayout,
          unit);
    }
    // Turns the id into its resource name, so the message shows a readable layout id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no half-built binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
