/*
 * Gives typed access to the views of the activity_ar layout. inflate builds the view tree and
 * hands its root to bind. bind looks up all fifteen child ids beneath that root and calls the
 * private constructor only after every lookup succeeds, so an instance never holds a null field. A
 * binding only keeps references to views and has no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.auth.R;

/**
 * 视图绑定类（AR 页）：
 * {@link #bind(View)}、{@link #inflate(LayoutInflater)} 将 XML 布局映射为对象引用。
 * 在 {@code Activity} 内常用 {@code ActivityXxxBinding.inflate(getLayoutInflater())} 后 {@code setContentView(binding.getRoot())}。
 * 各 {@code @NonNull} 字段对应布局中带 {@code android:id} 的 View，无需反复 {@code findViewById}。
 */
public final class ArBinding implements ViewBinding {
  /**
   * The view that bind received, kept with its ConstraintLayout type. getRoot returns it, and the
   * public fields below point to views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView arAddTip;

  @NonNull
  public final TextView arDistanceTip;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView closeLottie;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final ImageView help;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout lottiePart;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final ImageView screenshotPreview;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView undo;

  private ArBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView arAddTip, @NonNull TextView arDistanceTip, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView clear, @NonNull ImageView closeLottie,
      @NonNull TextView distanceValue, @NonNull ImageView help, @NonNull LottieAnimationView lottie,
      @NonNull ConstraintLayout lottiePart, @NonNull ImageView screenshot,
      @NonNull ImageView screenshotPreview, @NonNull ConstraintLayout topBar,
      @NonNull ImageView undo) {
    this.rootView = rootView;
    this.add = add;
    this.arAddTip = arAddTip;
    this.arDistanceTip = arDistanceTip;
    this.back = back;
    this.bottomBar = bottomBar;
    this.clear = clear;
    this.closeLottie = closeLottie;
    this.distanceValue = distanceValue;
    this.help = help;
    this.lottie = lottie;
    this.lottiePart = lottiePart;
    this.screenshot = screenshot;
    this.screenshotPreview = screenshotPreview;
    this.topBar = topBar;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params; this is the same as calling
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the new root, and bind then receives the layout's own root rather than parent.
    View root = inflater.inflate(com.bjhytc.love.plants.R.layout.activity_ar, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArBinding bind(@NonNull View rootView) {
    // Each id is assigned just before its lookup, so after an early exit it holds the id of the
    // first view that was not found.
    int id;
    // A labeled block gives one exit for every missing view. The lookups run in a fixed order: if
    // both back and clear are absent, the message names back.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no view has this id.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.ar_add_tip;
      TextView arAddTip = ViewBindings.findChildViewById(rootView, id);
      if (arAddTip == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.ar_distance_tip;
      TextView arDistanceTip = ViewBindings.findChildViewById(rootView, id);
      if (arDistanceTip == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.close_lottie;
      ImageView closeLottie = ViewBindings.findChildViewById(rootView, id);
      if (closeLottie == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.lottie_part;
      ConstraintLayout lottiePart = ViewBindings.findChildViewById(rootView, id);
      if (lottiePart == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.screenshot_preview;
      ImageView screenshotPreview = ViewBindings.findChildViewById(rootView, id);
      if (screenshotPreview == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = com.bjhytc.love.plants.R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // bind is given a root that is not a ConstraintLayout.
      return new ArBinding((ConstraintLayout) rootView, add, arAddTip, arDistanceTip, back,
          bottomBar, clear, closeLottie, distanceValue, help, lottie, lottiePart, screenshot,
          screenshotPreview, topBar, undo);
    }
    // Converts the numeric id into its resource name so the message says which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
