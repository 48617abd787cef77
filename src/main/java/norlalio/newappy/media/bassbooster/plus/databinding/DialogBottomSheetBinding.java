/*
 * Binds the dialog_bottom_sheet layout, a LinearLayout root with a title, body text, two buttons
 * and a top image, into one object. inflate produces the view tree and bind resolves each child by
 * ID in a fixed order. The object is built only when all five are present. Otherwise the first
 * missing ID is reported in a NullPointerException.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Callers fill the texts and image and attach click handling through these public fields after
 * inflating.
 */
public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatButton dialogFirstBt;

  @NonNull
  public final AppCompatButton dialogSecondBt;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView dialogTopIv;

  /**
   * Private; only bind creates instances, after verifying all five views exist.
   */
  private DialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogContent, @NonNull AppCompatButton dialogFirstBt,
      @NonNull AppCompatButton dialogSecondBt, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatImageView dialogTopIv) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogFirstBt = dialogFirstBt;
    this.dialogSecondBt = dialogSecondBt;
    this.dialogTitle = dialogTitle;
    this.dialogTopIv = dialogTopIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attaching is left to the step below. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order decides which ID is named when several views are missing. Here
      // dialog_content is checked first.
      id = R.id.dialog_content;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_first_bt;
      AppCompatButton dialogFirstBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstBt == null) {
        break missingId;
      }

      id = R.id.dialog_second_bt;
      AppCompatButton dialogSecondBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondBt == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_top_iv;
      AppCompatImageView dialogTopIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopIv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogBottomSheetBinding((LinearLayout) rootView, dialogContent, dialogFirstBt,
          dialogSecondBt, dialogTitle, dialogTopIv);
    }
    // id holds the failing lookup. For example, if content and the first button exist but
    // dialog_second_bt does not, the message names dialog_second_bt, and the title and top image
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
