/*
 * Binds the exit-choice dialog layout to typed references. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * the two buttons, the title text view and the frame by ID, in that order. It returns a binding
 * only when all four are found; otherwise it throws and names the first ID it could not find, so
 * callers never get a partly filled binding.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

public final class DialogExitChooseLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton clickLeft;

  @NonNull
  public final AppCompatButton clickRight;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final FrameLayout exitAdLayout;

  /**
   * Private, so bind is the only way to build an instance, and every field then holds a view that
   * was actually found.
   */
  private DialogExitChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton clickLeft, @NonNull AppCompatButton clickRight,
      @NonNull AppCompatTextView dialogTitle, @NonNull FrameLayout exitAdLayout) {
    this.rootView = rootView;
    this.clickLeft = clickLeft;
    this.clickRight = clickRight;
    this.dialogTitle = dialogTitle;
    this.exitAdLayout = exitAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is refused, so the inflater can take the root's layout
    // parameters from the parent; attaching is done by hand below. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_exit_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitChooseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.click_left;
      AppCompatButton clickLeft = ViewBindings.findChildViewById(rootView, id);
      if (clickLeft == null) {
        break missingId;
      }

      id = R.id.click_right;
      AppCompatButton clickRight = ViewBindings.findChildViewById(rootView, id);
      if (clickRight == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.exit_ad_layout;
      FrameLayout exitAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitAdLayout == null) {
        break missingId;
      }

      // This point is reached only after all four lookups succeed. A root that is not a
      // LinearLayout then fails with a ClassCastException instead of the missing-ID message.
      return new DialogExitChooseLayoutBinding((LinearLayout) rootView, clickLeft, clickRight,
          dialogTitle, exitAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
