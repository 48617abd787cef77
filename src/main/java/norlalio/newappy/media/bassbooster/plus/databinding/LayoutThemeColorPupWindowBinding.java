/*
 * Binds the popup layout, which has two text actions under a LinearLayout root, and exposes them
 * as final fields. inflate creates the views and passes the root to bind. bind finds delete first,
 * then edit, and throws an exception naming the first one that is missing.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds direct references to the views of layout_theme_color_pup_window, the edit / delete popup.
 */
public final class LayoutThemeColorPupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView popupWindowDelete;

  @NonNull
  public final AppCompatTextView popupWindowEdit;

  private LayoutThemeColorPupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView popupWindowDelete, @NonNull AppCompatTextView popupWindowEdit) {
    this.rootView = rootView;
    this.popupWindowDelete = popupWindowDelete;
    this.popupWindowEdit = popupWindowEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeColorPupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeColorPupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the addView below, so
    // attachToParent true needs a non-null parent. The no-parent inflate passes null and false, so
    // no parent params are applied.
    View root = inflater.inflate(R.layout.layout_theme_color_pup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeColorPupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.popupWindowDelete;
      AppCompatTextView popupWindowDelete = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowDelete == null) {
        break missingId;
      }

      // Only reached once delete was found. A missing edit view makes the message name
      // popupWindowEdit.
      id = R.id.popupWindowEdit;
      AppCompatTextView popupWindowEdit = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowEdit == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new LayoutThemeColorPupWindowBinding((LinearLayout) rootView, popupWindowDelete,
          popupWindowEdit);
    }
    // getResourceName turns the id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
