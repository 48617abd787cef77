/*
 * Wraps the dialog_bottom_choose_player layout: a LinearLayout root with one required button.
 * inflate builds the view and hands it to bind, which either finds the button or throws with its
 * ID.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Exposes the dialog's root through getRoot and its single button through clickLeft.
 */
public final class DialogBottomChoosePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton clickLeft;

  /**
   * Private; bind only calls it after the button lookup succeeds.
   */
  private DialogBottomChoosePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton clickLeft) {
    this.rootView = rootView;
    this.clickLeft = clickLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChoosePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChoosePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is the separate step below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChoosePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The XML ID uses an underscore while the field is camel case; both refer to the same view.
      id = R.id.click_left;
      AppCompatButton clickLeft = ViewBindings.findChildViewById(rootView, id);
      if (clickLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of dialog_bottom_choose_player is not a
      // LinearLayout.
      return new DialogBottomChoosePlayerBinding((LinearLayout) rootView, clickLeft);
    }
    // With a single lookup, any arrival here means id is R.id.click_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
