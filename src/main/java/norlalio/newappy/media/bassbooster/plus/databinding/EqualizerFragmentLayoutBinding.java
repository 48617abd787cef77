/*
 * Binds the equalizer screen layout, a FrameLayout root whose descendants include several of the
 * app's own view classes, to fifteen typed fields. inflate turns the layout resource into views
 * and delegates to bind. bind resolves the fifteen IDs one after another and passes the results to
 * the private constructor in the same order. Any absent view stops binding with a
 * NullPointerException naming that view's resource, so the layout and this class must change
 * together. After bind returns, callers read the public final fields directly and nothing is
 * looked up again.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.CircleRotationView;
import norlalio.newappy.media.bassbooster.plus.view.EqualizerConstraintLayout;
import norlalio.newappy.media.bassbooster.plus.view.EqualizerLinearLayout;

public final class EqualizerFragmentLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. Every other field is a view found beneath it by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView bassBoostTitle;

  @NonNull
  public final CardView bassBoostTitleLayout;

  @NonNull
  public final CircleRotationView bassBoostView;

  /**
   * Has the same EqualizerConstraintLayout type as homeEqualizerTypeLayout, and only their IDs
   * tell them apart. Swapping those two IDs in the layout would swap these fields without any
   * error.
   */
  @NonNull
  public final EqualizerConstraintLayout equalizerLayout;

  @NonNull
  public final ConstraintLayout homeEqualizerOperateLayout;

  @NonNull
  public final Switch homeEqualizerSwitch;

  @NonNull
  public final TextView homeEqualizerTitle;

  @NonNull
  public final AppCompatTextView homeEqualizerType;

  @NonNull
  public final EqualizerConstraintLayout homeEqualizerTypeLayout;

  @NonNull
  public final EqualizerLinearLayout homeEqualizerView;

  /**
   * This is the androidx.legacy Space. A layout that declares a different Space class under this
   * ID would still be found by the lookup but would fail the implicit cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Space homeMusicSpace;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final MaterialTextView reverbTitle;

  @NonNull
  public final CardView reverbTitleLayout;

  @NonNull
  public final CircleRotationView reverbView;

  /**
   * The parameter order mirrors the lookup order in bind. Several parameters share a type (two
   * CardViews, two MaterialTextViews, two CircleRotationViews and two EqualizerConstraintLayouts),
   * so passing them in the wrong order would still compile but would mix up the fields.
   */
  private EqualizerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView bassBoostTitle, @NonNull CardView bassBoostTitleLayout,
      @NonNull CircleRotationView bassBoostView,
      @NonNull EqualizerConstraintLayout equalizerLayout,
      @NonNull ConstraintLayout homeEqualizerOperateLayout, @NonNull Switch homeEqualizerSwitch,
      @NonNull TextView homeEqualizerTitle, @NonNull AppCompatTextView homeEqualizerType,
      @NonNull EqualizerConstraintLayout homeEqualizerTypeLayout,
      @NonNull EqualizerLinearLayout homeEqualizerView, @NonNull Space homeMusicSpace,
      @NonNull NestedScrollView homeScrollView, @NonNull MaterialTextView reverbTitle,
      @NonNull CardView reverbTitleLayout, @NonNull CircleRotationView reverbView) {
    this.rootView = rootView;
    this.bassBoostTitle = bassBoostTitle;
    this.bassBoostTitleLayout = bassBoostTitleLayout;
    this.bassBoostView = bassBoostView;
    this.equalizerLayout = equalizerLayout;
    this.homeEqualizerOperateLayout = homeEqualizerOperateLayout;
    this.homeEqualizerSwitch = homeEqualizerSwitch;
    this.homeEqualizerTitle = homeEqualizerTitle;
    this.homeEqualizerType = homeEqualizerType;
    this.homeEqualizerTypeLayout = homeEqualizerTypeLayout;
    this.homeEqualizerView = homeEqualizerView;
    this.homeMusicSpace = homeMusicSpace;
    this.homeScrollView = homeScrollView;
    this.reverbTitle = reverbTitle;
    this.reverbTitleLayout = reverbTitleLayout;
    this.reverbView = reverbView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqualizerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets the parent's layout parameters,
    // then attaches by hand when asked. attachToParent set to true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.equalizer_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run from bassBoostTitle through reverbView, and id is set before each one, so at any
    // break it names the view just tried. For example, if both reverbTitle and reverbView were
    // missing, binding stops at reverbTitle and only that ID appears in the message; reverbView is
    // never checked.
    missingId: {
      id = R.id.bassBoostTitle;
      MaterialTextView bassBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (bassBoostTitle == null) {
        break missingId;
      }

      id = R.id.bassBoostTitleLayout;
      CardView bassBoostTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassBoostTitleLayout == null) {
        break missingId;
      }

      id = R.id.bass_boost_view;
      CircleRotationView bassBoostView = ViewBindings.findChildViewById(rootView, id);
      if (bassBoostView == null) {
        break missingId;
      }

      id = R.id.equalizer_layout;
      EqualizerConstraintLayout equalizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.home_equalizer_operate_layout;
      ConstraintLayout homeEqualizerOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerOperateLayout == null) {
        break missingId;
      }

      id = R.id.home_equalizer_switch;
      Switch homeEqualizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerSwitch == null) {
        break missingId;
      }

      id = R.id.home_equalizer_title;
      TextView homeEqualizerTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerTitle == null) {
        break missingId;
      }

      id = R.id.home_equalizer_type;
      AppCompatTextView homeEqualizerType = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerType == null) {
        break missingId;
      }

      id = R.id.home_equalizer_type_layout;
      EqualizerConstraintLayout homeEqualizerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerTypeLayout == null) {
        break missingId;
      }

      id = R.id.home_equalizer_view;
      EqualizerLinearLayout homeEqualizerView = ViewBindings.findChildViewById(rootView, id);
      if (homeEqualizerView == null) {
        break missingId;
      }

      id = R.id.home_music_space;
      Space homeMusicSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeMusicSpace == null) {
        break missingId;
      }

      id = R.id.home_scrollView;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.reverbTitle;
      MaterialTextView reverbTitle = ViewBindings.findChildViewById(rootView, id);
      if (reverbTitle == null) {
        break missingId;
      }

      id = R.id.reverbTitleLayout;
      CardView reverbTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reverbTitleLayout == null) {
        break missingId;
      }

      id = R.id.reverb_view;
      CircleRotationView reverbView = ViewBindings.findChildViewById(rootView, id);
      if (reverbView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout's
      // root is a FrameLayout; if it is not, a ClassCastException is thrown here instead of the
      // missing-ID error.
      return new EqualizerFragmentLayoutBinding((FrameLayout) rootView, bassBoostTitle,
          bassBoostTitleLayout, bassBoostView, equalizerLayout, homeEqualizerOperateLayout,
          homeEqualizerSwitch, homeEqualizerTitle, homeEqualizerType, homeEqualizerTypeLayout,
          homeEqualizerView, homeMusicSpace, homeScrollView, reverbTitle, reverbTitleLayout,
          reverbView);
    }
    // getResourceName returns the full package:type/entry form, so a missing reverb view gives a
    // message ending in :id/reverb_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
