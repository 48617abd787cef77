/*
 * Binds the water drop settings layout: four seek bars under a LinearLayout root, kept as final
 * fields. inflate builds the tree and calls bind, while the parent screen shape binding calls bind
 * on its included view directly. bind finds the bars in order and builds the binding, or throws a
 * NullPointerException naming the first bar missing.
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
 * Holds the water-drop size sliders of layout_screen_shape_setting_water_drop.
 */
public final class LayoutScreenShapeSettingWaterDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar waterDropBottomRadius;

  @NonNull
  public final AppCompatSeekBar waterDropHeight;

  @NonNull
  public final AppCompatSeekBar waterDropTopRadius;

  @NonNull
  public final AppCompatSeekBar waterDropWidth;

  private LayoutScreenShapeSettingWaterDropBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar waterDropBottomRadius, @NonNull AppCompatSeekBar waterDropHeight,
      @NonNull AppCompatSeekBar waterDropTopRadius, @NonNull AppCompatSeekBar waterDropWidth) {
    this.rootView = rootView;
    this.waterDropBottomRadius = waterDropBottomRadius;
    this.waterDropHeight = waterDropHeight;
    this.waterDropTopRadius = waterDropTopRadius;
    this.waterDropWidth = waterDropWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShapeSettingWaterDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShapeSettingWaterDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_screen_shape_setting_water_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShapeSettingWaterDropBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      // Order is bottom radius, height, top radius, width. Example: if only width is missing,
      // three lookups succeed, id becomes R.id.waterDropWidth, and the message names
      // waterDropWidth.
      id = R.id.waterDropBottomRadius;
      AppCompatSeekBar waterDropBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (waterDropBottomRadius == null) {
        break missingId;
      }

      id = R.id.waterDropHeight;
      AppCompatSeekBar waterDropHeight = ViewBindings.findChildViewById(rootView, id);
      if (waterDropHeight == null) {
        break missingId;
      }

      id = R.id.waterDropTopRadius;
      AppCompatSeekBar waterDropTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (waterDropTopRadius == null) {
        break missingId;
      }

      id = R.id.waterDropWidth;
      AppCompatSeekBar waterDropWidth = ViewBindings.findChildViewById(rootView, id);
      if (waterDropWidth == null) {
        break missingId;
      }

      // As the parent binding's last nested step, this cast also decides whether the whole screen
      // shape bind succeeds. A root other than a LinearLayout throws ClassCastException.
      return new LayoutScreenShapeSettingWaterDropBinding((LinearLayout) rootView,
          waterDropBottomRadius, waterDropHeight, waterDropTopRadius, waterDropWidth);
    }
    // getResourceName gives the package:id/name form of the id left by the break, so the message
    // shows the bar's resource name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
