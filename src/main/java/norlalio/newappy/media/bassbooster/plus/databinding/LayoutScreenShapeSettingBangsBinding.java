/*
 * Binds the notch settings layout: five seek bars under a LinearLayout root, one per notch
 * dimension, kept as final fields. It can be bound on its own through inflate or bind. It is also
 * bound as a nested part when LayoutScreenShapeSettingBinding.bind calls bind on the included
 * view. Either way, bind finds all five bars or throws a NullPointerException naming the first one
 * missing.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds the notch size sliders of layout_screen_shape_setting_bangs.
 */
public final class LayoutScreenShapeSettingBangsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar bangsBottomRadius;

  @NonNull
  public final AppCompatSeekBar bangsBottomWidth;

  @NonNull
  public final AppCompatSeekBar bangsHeight;

  @NonNull
  public final AppCompatSeekBar bangsTopRadius;

  @NonNull
  public final AppCompatSeekBar bangsTopWidth;

  private LayoutScreenShapeSettingBangsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar bangsBottomRadius, @NonNull AppCompatSeekBar bangsBottomWidth,
      @NonNull AppCompatSeekBar bangsHeight, @NonNull AppCompatSeekBar bangsTopRadius,
      @NonNull AppCompatSeekBar bangsTopWidth) {
    this.rootView = rootView;
    this.bangsBottomRadius = bangsBottomRadius;
    this.bangsBottomWidth = bangsBottomWidth;
    this.bangsHeight = bangsHeight;
    this.bangsTopRadius = bangsTopRadius;
    this.bangsTopWidth = bangsTopWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShapeSettingBangsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShapeSettingBangsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_screen_shape_setting_bangs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShapeSettingBangsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      // Order is bottom radius, bottom width, height, top radius, top width. Example: if height is
      // missing, the two bottom bars are found, id becomes R.id.bangsHeight, the break fires, and
      // the two top bars are never searched.
      id = R.id.bangsBottomRadius;
      AppCompatSeekBar bangsBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (bangsBottomRadius == null) {
        break missingId;
      }

      id = R.id.bangsBottomWidth;
      AppCompatSeekBar bangsBottomWidth = ViewBindings.findChildViewById(rootView, id);
      if (bangsBottomWidth == null) {
        break missingId;
      }

      id = R.id.bangsHeight;
      AppCompatSeekBar bangsHeight = ViewBindings.findChildViewById(rootView, id);
      if (bangsHeight == null) {
        break missingId;
      }

      id = R.id.bangsTopRadius;
      AppCompatSeekBar bangsTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (bangsTopRadius == null) {
        break missingId;
      }

      id = R.id.bangsTopWidth;
      AppCompatSeekBar bangsTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (bangsTopWidth == null) {
        break missingId;
      }

      // When this is called from the parent settings binding, rootView is the included view, so it
      // must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutScreenShapeSettingBangsBinding((LinearLayout) rootView, bangsBottomRadius,
          bangsBottomWidth, bangsHeight, bangsTopRadius, bangsTopWidth);
    }
    // When this throws inside the parent binding's bind, the exception passes through unchanged,
    // so the message names the notch bar and not the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
