/*
 * Binds the hole settings layout: two shape image views, three seek bars and a text title beside
 * each bar, all under a LinearLayout root. inflate creates the tree and calls bind, while the
 * parent settings binding calls bind directly on its included view. bind finds all eight views in
 * a fixed order and passes them to the private constructor, or throws naming the first one it
 * could not find.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds the views of layout_screen_shape_setting_hole: circle or oval, their size sliders and
 * the pad that moves the hole.
 */
public final class LayoutScreenShapeSettingHoleBinding implements ViewBinding {
  /**
   * Root of the panel, returned by getRoot. When the panel is nested, it is the same view the
   * parent binding found by its include id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView holeCircleShape;

  @NonNull
  public final AppCompatImageView holeOvalShape;

  /**
   * Each slider is paired with a title text. bind requires both, so a layout with a slider but no
   * title fails the whole bind.
   */
  @NonNull
  public final AppCompatSeekBar holeSettingHeight;

  @NonNull
  public final AppCompatTextView holeSettingHeightTitle;

  @NonNull
  public final AppCompatSeekBar holeSettingSize;

  @NonNull
  public final AppCompatTextView holeSettingSizeTitle;

  @NonNull
  public final AppCompatSeekBar holeSettingWidth;

  @NonNull
  public final AppCompatTextView holeSettingWidthTitle;

  private LayoutScreenShapeSettingHoleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView holeCircleShape, @NonNull AppCompatImageView holeOvalShape,
      @NonNull AppCompatSeekBar holeSettingHeight,
      @NonNull AppCompatTextView holeSettingHeightTitle, @NonNull AppCompatSeekBar holeSettingSize,
      @NonNull AppCompatTextView holeSettingSizeTitle, @NonNull AppCompatSeekBar holeSettingWidth,
      @NonNull AppCompatTextView holeSettingWidthTitle) {
    this.rootView = rootView;
    this.holeCircleShape = holeCircleShape;
    this.holeOvalShape = holeOvalShape;
    this.holeSettingHeight = holeSettingHeight;
    this.holeSettingHeightTitle = holeSettingHeightTitle;
    this.holeSettingSize = holeSettingSize;
    this.holeSettingSizeTitle = holeSettingSizeTitle;
    this.holeSettingWidth = holeSettingWidth;
    this.holeSettingWidthTitle = holeSettingWidthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShapeSettingHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShapeSettingHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_screen_shape_setting_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShapeSettingHoleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      // Order is circle, oval, then height bar and title, size bar and title, width bar and title.
      // Example: if holeSettingSizeTitle is missing, six lookups run and the first five succeed.
      // id holds R.id.holeSettingSizeTitle at the break, and the width pair is never searched.
      id = R.id.holeCircleShape;
      AppCompatImageView holeCircleShape = ViewBindings.findChildViewById(rootView, id);
      if (holeCircleShape == null) {
        break missingId;
      }

      id = R.id.holeOvalShape;
      AppCompatImageView holeOvalShape = ViewBindings.findChildViewById(rootView, id);
      if (holeOvalShape == null) {
        break missingId;
      }

      id = R.id.holeSettingHeight;
      AppCompatSeekBar holeSettingHeight = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingHeight == null) {
        break missingId;
      }

      id = R.id.holeSettingHeightTitle;
      AppCompatTextView holeSettingHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingHeightTitle == null) {
        break missingId;
      }

      id = R.id.holeSettingSize;
      AppCompatSeekBar holeSettingSize = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingSize == null) {
        break missingId;
      }

      id = R.id.holeSettingSizeTitle;
      AppCompatTextView holeSettingSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingSizeTitle == null) {
        break missingId;
      }

      id = R.id.holeSettingWidth;
      AppCompatSeekBar holeSettingWidth = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingWidth == null) {
        break missingId;
      }

      id = R.id.holeSettingWidthTitle;
      AppCompatTextView holeSettingWidthTitle = ViewBindings.findChildViewById(rootView, id);
      if (holeSettingWidthTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // eight lookups succeeded.
      return new LayoutScreenShapeSettingHoleBinding((LinearLayout) rootView, holeCircleShape,
          holeOvalShape, holeSettingHeight, holeSettingHeightTitle, holeSettingSize,
          holeSettingSizeTitle, holeSettingWidth, holeSettingWidthTitle);
    }
    // When this bind was called from the parent settings binding, the exception leaves that bind
    // unchanged, so its message names the hole view and not the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
