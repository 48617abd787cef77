/*
 * Binds dialog_color_picker_layout into an object holding a color picker view, a brightness slide
 * bar, a custom circle view, and cancel and confirm text views. inflate creates the view tree and
 * passes it to bind. bind resolves the five IDs in a fixed order and builds the object only when
 * all exist. The first absent one throws a NullPointerException naming its resource.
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

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.ColorCircleView;

/**
 * Holds direct references to the views of dialog_color_picker_layout.
 */
public final class DialogColorPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A slide bar from the skydoves color picker library; it is only looked up here, and any link to
   * the picker view is made elsewhere.
   */
  @NonNull
  public final BrightnessSlideBar dialogColorBrightnessSlide;

  @NonNull
  public final AppCompatTextView dialogColorCancel;

  /**
   * The app's own view class from the view package, found by ID like the library views.
   */
  @NonNull
  public final ColorCircleView dialogColorCircleView;

  @NonNull
  public final AppCompatTextView dialogColorConfirm;

  @NonNull
  public final ColorPickerView dialogColorPickerView;

  /**
   * Private; reachable only from bind once all five lookups have returned non-null.
   */
  private DialogColorPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessSlideBar dialogColorBrightnessSlide,
      @NonNull AppCompatTextView dialogColorCancel, @NonNull ColorCircleView dialogColorCircleView,
      @NonNull AppCompatTextView dialogColorConfirm,
      @NonNull ColorPickerView dialogColorPickerView) {
    this.rootView = rootView;
    this.dialogColorBrightnessSlide = dialogColorBrightnessSlide;
    this.dialogColorCancel = dialogColorCancel;
    this.dialogColorCircleView = dialogColorCircleView;
    this.dialogColorConfirm = dialogColorConfirm;
    this.dialogColorPickerView = dialogColorPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachment to the optional addView below. A null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.dialog_color_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The brightness slide bar is checked first, so if it is missing no other view is searched.
      id = R.id.dialogColorBrightnessSlide;
      BrightnessSlideBar dialogColorBrightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorBrightnessSlide == null) {
        break missingId;
      }

      id = R.id.dialogColorCancel;
      AppCompatTextView dialogColorCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorCancel == null) {
        break missingId;
      }

      id = R.id.dialogColorCircleView;
      ColorCircleView dialogColorCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorCircleView == null) {
        break missingId;
      }

      id = R.id.dialogColorConfirm;
      AppCompatTextView dialogColorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorConfirm == null) {
        break missingId;
      }

      id = R.id.dialogColorPickerView;
      // findChildViewById is generic, so a view whose class doesn't match fails at this assignment
      // with a ClassCastException, not the missing-view exception.
      ColorPickerView dialogColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorPickerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new DialogColorPickerLayoutBinding((LinearLayout) rootView, dialogColorBrightnessSlide,
          dialogColorCancel, dialogColorCircleView, dialogColorConfirm, dialogColorPickerView);
    }
    // id is the first ID that resolved to null. For example, with the slide bar, cancel and circle
    // view present but dialogColorConfirm absent, the message names dialogColorConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
