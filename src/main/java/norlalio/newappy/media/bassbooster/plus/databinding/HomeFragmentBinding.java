/*
 * Binds the home screen layout to sixteen typed fields. Its ConstraintLayout root holds an analog
 * rotation view, a seek bar with its layout and image, a RecyclerView, and left and right groups
 * of LED and simple visualizer views with their companion image views. inflate turns the layout
 * into views and hands the root to bind. bind resolves fifteen IDs in a fixed order and reuses the
 * root itself as homeScrollView. The result either carries all sixteen views, or bind throws
 * naming the first missing ID.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.AnalogRotationView;
import norlalio.newappy.media.bassbooster.plus.view.LedVisualizeView;
import norlalio.newappy.media.bassbooster.plus.view.SingleVisualizeView;
import norlalio.newappy.media.bassbooster.plus.view.VolumeSeekBar;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Same object as homeScrollView, since bind fills both from the single root view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnalogRotationView homeAnalogView;

  @NonNull
  public final AppCompatTextView homeIncrease;

  @NonNull
  public final Space homeMusicSpace;

  @NonNull
  public final RecyclerView homeRecyclerview;

  /**
   * Not found by ID. It is the root cast to ConstraintLayout, so it always equals getRoot() and
   * lies outside the lookup helper's search, which covers only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout homeScrollView;

  @NonNull
  public final VolumeSeekBar homeSeekBar;

  @NonNull
  public final ConstraintLayout homeSeekLayout;

  @NonNull
  public final AppCompatImageView homeVolumeView;

  /**
   * These group layouts are separate from the root. The LED views and their images are still
   * looked up from the root, so they need only sit somewhere beneath it, not directly inside these
   * groups.
   */
  @NonNull
  public final ConstraintLayout ledViewGroupLeft;

  @NonNull
  public final ConstraintLayout ledViewGroupRight;

  @NonNull
  public final LedVisualizeView ledViewLeft;

  @NonNull
  public final AppCompatImageView ledViewLeftQuiet;

  @NonNull
  public final LedVisualizeView ledViewRight;

  @NonNull
  public final AppCompatImageView ledViewRightQuiet;

  @NonNull
  public final SingleVisualizeView simpleVisualizeLeft;

  @NonNull
  public final SingleVisualizeView simpleVisualizeRight;

  /**
   * The root arrives twice, as rootView and as homeScrollView. Parameters of the same type (five
   * ConstraintLayouts counting both root slots, three AppCompatImageViews, two LedVisualizeViews
   * and two SingleVisualizeViews) must keep bind's order, because a swap would still compile.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalogRotationView homeAnalogView, @NonNull AppCompatTextView homeIncrease,
      @NonNull Space homeMusicSpace, @NonNull RecyclerView homeRecyclerview,
      @NonNull ConstraintLayout homeScrollView, @NonNull VolumeSeekBar homeSeekBar,
      @NonNull ConstraintLayout homeSeekLayout, @NonNull AppCompatImageView homeVolumeView,
      @NonNull ConstraintLayout ledViewGroupLeft, @NonNull ConstraintLayout ledViewGroupRight,
      @NonNull LedVisualizeView ledViewLeft, @NonNull AppCompatImageView ledViewLeftQuiet,
      @NonNull LedVisualizeView ledViewRight, @NonNull AppCompatImageView ledViewRightQuiet,
      @NonNull SingleVisualizeView simpleVisualizeLeft,
      @NonNull SingleVisualizeView simpleVisualizeRight) {
    this.rootView = rootView;
    this.homeAnalogView = homeAnalogView;
    this.homeIncrease = homeIncrease;
    this.homeMusicSpace = homeMusicSpace;
    this.homeRecyclerview = homeRecyclerview;
    this.homeScrollView = homeScrollView;
    this.homeSeekBar = homeSeekBar;
    this.homeSeekLayout = homeSeekLayout;
    this.homeVolumeView = homeVolumeView;
    this.ledViewGroupLeft = ledViewGroupLeft;
    this.ledViewGroupRight = ledViewGroupRight;
    this.ledViewLeft = ledViewLeft;
    this.ledViewLeftQuiet = ledViewLeftQuiet;
    this.ledViewRight = ledViewRight;
    this.ledViewRightQuiet = ledViewRightQuiet;
    this.simpleVisualizeLeft = simpleVisualizeLeft;
    this.simpleVisualizeRight = simpleVisualizeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent without being attached, and is added by
    // hand when attachToParent is true. That flag needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.home_analogView;
      AnalogRotationView homeAnalogView = ViewBindings.findChildViewById(rootView, id);
      if (homeAnalogView == null) {
        break missingId;
      }

      id = R.id.home_increase;
      AppCompatTextView homeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (homeIncrease == null) {
        break missingId;
      }

      id = R.id.home_music_space;
      Space homeMusicSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeMusicSpace == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      // The root is used directly because the lookup helper searches only below it. This cast runs
      // before the remaining lookups, so a root of another type fails here with a
      // ClassCastException even if a later view is also missing.
      ConstraintLayout homeScrollView = (ConstraintLayout) rootView;

      id = R.id.home_seek_bar;
      VolumeSeekBar homeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (homeSeekBar == null) {
        break missingId;
      }

      id = R.id.home_seek_layout;
      ConstraintLayout homeSeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSeekLayout == null) {
        break missingId;
      }

      id = R.id.home_volume_view;
      AppCompatImageView homeVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (homeVolumeView == null) {
        break missingId;
      }

      id = R.id.ledViewGroupLeft;
      ConstraintLayout ledViewGroupLeft = ViewBindings.findChildViewById(rootView, id);
      if (ledViewGroupLeft == null) {
        break missingId;
      }

      id = R.id.ledViewGroupRight;
      ConstraintLayout ledViewGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (ledViewGroupRight == null) {
        break missingId;
      }

      id = R.id.ledViewLeft;
      LedVisualizeView ledViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (ledViewLeft == null) {
        break missingId;
      }

      id = R.id.ledViewLeftQuiet;
      AppCompatImageView ledViewLeftQuiet = ViewBindings.findChildViewById(rootView, id);
      if (ledViewLeftQuiet == null) {
        break missingId;
      }

      id = R.id.ledViewRight;
      LedVisualizeView ledViewRight = ViewBindings.findChildViewById(rootView, id);
      if (ledViewRight == null) {
        break missingId;
      }

      id = R.id.ledViewRightQuiet;
      AppCompatImageView ledViewRightQuiet = ViewBindings.findChildViewById(rootView, id);
      if (ledViewRightQuiet == null) {
        break missingId;
      }

      // Example of the failure path: if simpleVisualizeLeft is absent, id holds
      // R.id.simpleVisualizeLeft at the break. The message names that ID, and simpleVisualizeRight
      // is never checked.
      id = R.id.simpleVisualizeLeft;
      SingleVisualizeView simpleVisualizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (simpleVisualizeLeft == null) {
        break missingId;
      }

      id = R.id.simpleVisualizeRight;
      SingleVisualizeView simpleVisualizeRight = ViewBindings.findChildViewById(rootView, id);
      if (simpleVisualizeRight == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as homeScrollView, so the binding's
      // root and that field are interchangeable.
      return new HomeFragmentBinding((ConstraintLayout) rootView, homeAnalogView, homeIncrease,
          homeMusicSpace, homeRecyclerview, homeScrollView, homeSeekBar, homeSeekLayout,
          homeVolumeView, ledViewGroupLeft, ledViewGroupRight, ledViewLeft, ledViewLeftQuiet,
          ledViewRight, ledViewRightQuiet, simpleVisualizeLeft, simpleVisualizeRight);
    }
    // Reached only through a break, so id is the first ID in lookup order whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
