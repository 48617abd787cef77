/*
 * Binds the border settings layout: four seek bars under a LinearLayout root, held as final fields
 * so the settings screen can read them and listen to them directly. inflate creates the tree and
 * calls bind. bind finds the bars in a fixed order and passes them, with the root, to the private
 * constructor. The fields are set once and never changed, so a binding stays tied to the tree it
 * was built from.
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
 * Holds the border sliders of layout_marquee_boundary_setting: speed, width and the top and
 * bottom corner radii.
 */
public final class LayoutMarqueeBoundarySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar boundarySettingBottomRadius;

  @NonNull
  public final AppCompatSeekBar boundarySettingSpeed;

  @NonNull
  public final AppCompatSeekBar boundarySettingTopRadius;

  @NonNull
  public final AppCompatSeekBar boundarySettingWidth;

  private LayoutMarqueeBoundarySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar boundarySettingBottomRadius,
      @NonNull AppCompatSeekBar boundarySettingSpeed,
      @NonNull AppCompatSeekBar boundarySettingTopRadius,
      @NonNull AppCompatSeekBar boundarySettingWidth) {
    this.rootView = rootView;
    this.boundarySettingBottomRadius = boundarySettingBottomRadius;
    this.boundarySettingSpeed = boundarySettingSpeed;
    this.boundarySettingTopRadius = boundarySettingTopRadius;
    this.boundarySettingWidth = boundarySettingWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeBoundarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeBoundarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from attaching the root, while the parent still
    // supplies layout params. The explicit addView below does the attaching, so parent must be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_marquee_boundary_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeBoundarySettingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      // Lookups run bottom radius, speed, top radius, then width, and the first null stops the
      // chain, so later bars are never searched. Example: if speed is absent, id already holds
      // R.id.boundarySettingSpeed at the break, the message names it, and top radius and width go
      // unchecked.
      id = R.id.boundarySettingBottomRadius;
      AppCompatSeekBar boundarySettingBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (boundarySettingBottomRadius == null) {
        break missingId;
      }

      id = R.id.boundarySettingSpeed;
      AppCompatSeekBar boundarySettingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (boundarySettingSpeed == null) {
        break missingId;
      }

      id = R.id.boundarySettingTopRadius;
      AppCompatSeekBar boundarySettingTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (boundarySettingTopRadius == null) {
        break missingId;
      }

      id = R.id.boundarySettingWidth;
      AppCompatSeekBar boundarySettingWidth = ViewBindings.findChildViewById(rootView, id);
      if (boundarySettingWidth == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all four
      // bars were found.
      return new LayoutMarqueeBoundarySettingBinding((LinearLayout) rootView,
          boundarySettingBottomRadius, boundarySettingSpeed, boundarySettingTopRadius,
          boundarySettingWidth);
    }
    // Only a break lands here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
