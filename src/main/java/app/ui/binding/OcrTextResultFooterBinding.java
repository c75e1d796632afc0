/*
 * Binds the OCR result footer: seventeen action views plus the ConstraintLayout root become public
 * final fields, set once in the private constructor. Callers get an instance through inflate,
 * which inflates detached, attaches if asked and calls bind, or through bind on an existing tree.
 * bind looks up every id in a fixed order and returns only when all are found. The first missing
 * id stops the search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;

/**
 * ViewBinding for {@link R.layout#layout_ocr_text_result_footer}
 */
public final class OcrTextResultFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView convert;

  @NonNull
  public final TextView convertText;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView excel;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; only the TextView-typed
   * fields constrain the class.
   */
  @NonNull
  public final View export;

  @NonNull
  public final TextView exportPdfText;

  @NonNull
  public final TextView exportWordText;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView split;

  /**
   * Also a plain View, so toggle exposes only View methods without a further cast.
   */
  @NonNull
  public final View toggle;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView translate;

  /**
   * Unlike the other text fields, this one is kept as a plain View, so setting text on it needs a
   * cast.
   */
  @NonNull
  public final View translateText;

  @NonNull
  public final TextView word;

  /**
   * A plain View as well; any view class carrying the export_expand id satisfies it.
   */
  @NonNull
  public final View exportExpand;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check has succeeded.
   */
  private OcrTextResultFooterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView convert, @NonNull TextView convertText, @NonNull TextView copy,
      @NonNull TextView excel, @NonNull View export, @NonNull TextView exportPdfText,
      @NonNull TextView exportWordText, @NonNull TextView pdf, @NonNull TextView save,
      @NonNull TextView share, @NonNull TextView split, @NonNull View toggle,
      @NonNull TextView toggleText, @NonNull TextView translate, @NonNull View translateText,
      @NonNull TextView word, @NonNull View exportExpand) {
    this.rootLayout = rootLayout;
    this.convert = convert;
    this.convertText = convertText;
    this.copy = copy;
    this.excel = excel;
    this.export = export;
    this.exportPdfText = exportPdfText;
    this.exportWordText = exportWordText;
    this.pdf = pdf;
    this.save = save;
    this.share = share;
    this.split = split;
    this.toggle = toggle;
    this.toggleText = toggleText;
    this.translate = translate;
    this.translateText = translateText;
    this.word = word;
    this.exportExpand = exportExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the footer's own root for bind rather than
    // parent, and still applies parent's layout params.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_footer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrTextResultFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the id that failed.
    // Example: if action_copy and action_word are both absent, the search stops at action_copy,
    // and the message names only that one.
    missingId: {
      id = R.id.action_convert;
      // The generic lookup is cast to TextView on assignment, so a view with this id of another
      // class throws a ClassCastException instead of the missing-id error.
      TextView convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.action_convert_txt;
      TextView convertText = ViewBindings.findChildViewById(rootView, id);
      if (convertText == null) {
        break missingId;
      }

      id = R.id.action_copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.action_excel;
      TextView excel = ViewBindings.findChildViewById(rootView, id);
      if (excel == null) {
        break missingId;
      }

      id = R.id.action_export;
      View export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.action_export_pdf_txt;
      TextView exportPdfText = ViewBindings.findChildViewById(rootView, id);
      if (exportPdfText == null) {
        break missingId;
      }

      id = R.id.action_export_word_txt;
      TextView exportWordText = ViewBindings.findChildViewById(rootView, id);
      if (exportWordText == null) {
        break missingId;
      }

      id = R.id.action_pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.action_share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.action_split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.action_toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.action_toggle_txt;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.action_translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.action_translate_txt;
      View translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.action_word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.export_expand;
      View exportExpand = ViewBindings.findChildViewById(rootView, id);
      if (exportExpand == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires a
      // ConstraintLayout.
      return new OcrTextResultFooterBinding((ConstraintLayout) rootView, convert, convertText, copy,
          excel, export, exportPdfText, exportWordText, pdf, save, share, split, toggle, toggleText,
          translate, translateText, word, exportExpand);
    }
    // id is the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
