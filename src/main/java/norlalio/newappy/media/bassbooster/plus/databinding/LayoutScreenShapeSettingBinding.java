/*
 * Binds the screen shape settings layout, collecting four shape image views and three included
 * setting panels. Each panel is first found as a plain View and then handed to its own binding's
 * bind, so the panels' sliders are reached as fields of nested bindings. inflate builds the whole
 * tree and calls bind. bind interleaves direct lookups with nested binds in a fixed order and
 * constructs this binding only when all seven pieces succeed.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds the views of layout_screen_shape_setting: the four shape buttons and the included size
 * settings of each shape, reached through their own bindings.
 */
public final class LayoutScreenShapeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView screenBangs;

  /**
   * Nested binding over the included bangs panel; its root is the view found under
   * screenBangsSettingLayout.
   */
  @NonNull
  public final LayoutScreenShapeSettingBangsBinding screenBangsSettingLayout;

  @NonNull
  public final AppCompatImageView screenFull;

  @NonNull
  public final AppCompatImageView screenHole;

  @NonNull
  public final LayoutScreenShapeSettingHoleBinding screenHoleSettingLayout;

  @NonNull
  public final AppCompatImageView screenWaterDrop;

  @NonNull
  public final LayoutScreenShapeSettingWaterDropBinding screenWaterDropSettingLayout;

  private LayoutScreenShapeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView screenBangs,
      @NonNull LayoutScreenShapeSettingBangsBinding screenBangsSettingLayout,
      @NonNull AppCompatImageView screenFull, @NonNull AppCompatImageView screenHole,
      @NonNull LayoutScreenShapeSettingHoleBinding screenHoleSettingLayout,
      @NonNull AppCompatImageView screenWaterDrop,
      @NonNull LayoutScreenShapeSettingWaterDropBinding screenWaterDropSettingLayout) {
    this.rootView = rootView;
    this.screenBangs = screenBangs;
    this.screenBangsSettingLayout = screenBangsSettingLayout;
    this.screenFull = screenFull;
    this.screenHole = screenHole;
    this.screenHoleSettingLayout = screenHoleSettingLayout;
    this.screenWaterDrop = screenWaterDrop;
    this.screenWaterDropSettingLayout = screenWaterDropSettingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShapeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShapeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating this one layout also creates the three panels it includes, which is why bind can
    // find them below. attachToParent true needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.layout_screen_shape_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShapeSettingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      id = R.id.screenBangs;
      AppCompatImageView screenBangs = ViewBindings.findChildViewById(rootView, id);
      if (screenBangs == null) {
        break missingId;
      }

      // The included panel is found as a plain View because its type is set by the panel's own
      // layout. The nested bind below checks the panel's children.
      id = R.id.screenBangsSettingLayout;
      View screenBangsSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenBangsSettingLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind throws the panel's own NullPointerException, which skips
      // this method's label, so screenFull and later views are not searched. Example: with
      // bangsHeight absent, the message names bangsHeight, not screenBangsSettingLayout.
      LayoutScreenShapeSettingBangsBinding binding_screenBangsSettingLayout = LayoutScreenShapeSettingBangsBinding.bind(screenBangsSettingLayout);

      id = R.id.screenFull;
      AppCompatImageView screenFull = ViewBindings.findChildViewById(rootView, id);
      if (screenFull == null) {
        break missingId;
      }

      id = R.id.screenHole;
      AppCompatImageView screenHole = ViewBindings.findChildViewById(rootView, id);
      if (screenHole == null) {
        break missingId;
      }

      id = R.id.screenHoleSettingLayout;
      View screenHoleSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenHoleSettingLayout == null) {
        break missingId;
      }
      // As with the bangs panel, the hole panel must hold all eight of its views, or this call
      // throws before screenWaterDrop is looked up.
      LayoutScreenShapeSettingHoleBinding binding_screenHoleSettingLayout = LayoutScreenShapeSettingHoleBinding.bind(screenHoleSettingLayout);

      id = R.id.screenWaterDrop;
      AppCompatImageView screenWaterDrop = ViewBindings.findChildViewById(rootView, id);
      if (screenWaterDrop == null) {
        break missingId;
      }

      id = R.id.screenWaterDropSettingLayout;
      View screenWaterDropSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenWaterDropSettingLayout == null) {
        break missingId;
      }
      // Last nested bind. The water drop panel needs its four bars and a LinearLayout root.
      LayoutScreenShapeSettingWaterDropBinding binding_screenWaterDropSettingLayout = LayoutScreenShapeSettingWaterDropBinding.bind(screenWaterDropSettingLayout);

      // This binding is created only after all three panels have bound successfully, so every
      // nested field is non-null.
      return new LayoutScreenShapeSettingBinding((LinearLayout) rootView, screenBangs,
          binding_screenBangsSettingLayout, screenFull, screenHole, binding_screenHoleSettingLayout,
          screenWaterDrop, binding_screenWaterDropSettingLayout);
    }
    // Only top-level lookups reach here. Missing views inside a panel are reported by that panel's
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
