/*
 * Gives typed access to the settings screen: a scrolling root, the settingTopPro ConstraintLayout,
 * a permission title with a ViewPager2 and its indicator container, and ten SettingItemView rows.
 * inflate creates the tree and passes it to bind, which finds all fourteen children in a fixed
 * order before building the object. The first absent child ends bind with an exception that names
 * it. Every field is final, so a binding keeps pointing at the views of the tree it was built
 * from.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.SettingItemView;

/**
 * Binds setting_fragment. container_indicator is a LinearLayout that holds the carousel dots.
 */
public final class SettingFragmentBinding implements ViewBinding {
  /**
   * A NestedScrollView, so the whole settings list scrolls as one; bind casts the given root to
   * this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerIndicator;

  @NonNull
  public final SettingItemView settingFeedback;

  @NonNull
  public final SettingItemView settingMarquee;

  @NonNull
  public final SettingItemView settingMoreApp;

  @NonNull
  public final SettingItemView settingNoAd;

  @NonNull
  public final AppCompatTextView settingPermissionTitle;

  @NonNull
  public final ViewPager2 settingPermissionVp;

  @NonNull
  public final SettingItemView settingPrivacy;

  @NonNull
  public final SettingItemView settingShake;

  @NonNull
  public final SettingItemView settingShareApp;

  @NonNull
  public final SettingItemView settingTheme;

  @NonNull
  public final SettingItemView settingTimedOff;

  @NonNull
  public final ConstraintLayout settingTopPro;

  @NonNull
  public final SettingItemView settingVisualize;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private SettingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerIndicator, @NonNull SettingItemView settingFeedback,
      @NonNull SettingItemView settingMarquee, @NonNull SettingItemView settingMoreApp,
      @NonNull SettingItemView settingNoAd, @NonNull AppCompatTextView settingPermissionTitle,
      @NonNull ViewPager2 settingPermissionVp, @NonNull SettingItemView settingPrivacy,
      @NonNull SettingItemView settingShake, @NonNull SettingItemView settingShareApp,
      @NonNull SettingItemView settingTheme, @NonNull SettingItemView settingTimedOff,
      @NonNull ConstraintLayout settingTopPro, @NonNull SettingItemView settingVisualize) {
    this.rootView = rootView;
    this.containerIndicator = containerIndicator;
    this.settingFeedback = settingFeedback;
    this.settingMarquee = settingMarquee;
    this.settingMoreApp = settingMoreApp;
    this.settingNoAd = settingNoAd;
    this.settingPermissionTitle = settingPermissionTitle;
    this.settingPermissionVp = settingPermissionVp;
    this.settingPrivacy = settingPrivacy;
    this.settingShake = settingShake;
    this.settingShareApp = settingShareApp;
    this.settingTheme = settingTheme;
    this.settingTimedOff = settingTimedOff;
    this.settingTopPro = settingTopPro;
    this.settingVisualize = settingVisualize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, a narrower type than ViewBinding's View, so callers can
    // use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false), so the call returns the layout root rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    // Attaching happens here instead; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The fourteen lookups run in declaration order, from container_indicator first to
    // setting_visualize last. For example, if only setting_shake and setting_theme are absent, the
    // block is left at setting_shake and the later IDs are never searched.
    missingId: {
      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.setting_feedback;
      SettingItemView settingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedback == null) {
        break missingId;
      }

      id = R.id.setting_marquee;
      SettingItemView settingMarquee = ViewBindings.findChildViewById(rootView, id);
      if (settingMarquee == null) {
        break missingId;
      }

      id = R.id.setting_more_app;
      SettingItemView settingMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (settingMoreApp == null) {
        break missingId;
      }

      id = R.id.setting_no_ad;
      SettingItemView settingNoAd = ViewBindings.findChildViewById(rootView, id);
      if (settingNoAd == null) {
        break missingId;
      }

      id = R.id.setting_permission_title;
      AppCompatTextView settingPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionTitle == null) {
        break missingId;
      }

      id = R.id.setting_permission_vp;
      ViewPager2 settingPermissionVp = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionVp == null) {
        break missingId;
      }

      id = R.id.setting_privacy;
      SettingItemView settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_shake;
      SettingItemView settingShake = ViewBindings.findChildViewById(rootView, id);
      if (settingShake == null) {
        break missingId;
      }

      id = R.id.setting_share_app;
      SettingItemView settingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingShareApp == null) {
        break missingId;
      }

      id = R.id.setting_theme;
      SettingItemView settingTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingTheme == null) {
        break missingId;
      }

      id = R.id.setting_timed_off;
      SettingItemView settingTimedOff = ViewBindings.findChildViewById(rootView, id);
      if (settingTimedOff == null) {
        break missingId;
      }

      id = R.id.setting_top_pro;
      // The result of the generic lookup is assigned to a ConstraintLayout. If a view of another
      // type carries this ID, the assignment fails with ClassCastException rather than returning
      // null.
      ConstraintLayout settingTopPro = ViewBindings.findChildViewById(rootView, id);
      if (settingTopPro == null) {
        break missingId;
      }

      id = R.id.setting_visualize;
      SettingItemView settingVisualize = ViewBindings.findChildViewById(rootView, id);
      if (settingVisualize == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found; the root must be a NestedScrollView, or
      // the cast throws ClassCastException.
      return new SettingFragmentBinding((NestedScrollView) rootView, containerIndicator,
          settingFeedback, settingMarquee, settingMoreApp, settingNoAd, settingPermissionTitle,
          settingPermissionVp, settingPrivacy, settingShake, settingShareApp, settingTheme,
          settingTimedOff, settingTopPro, settingVisualize);
    }
    // id holds the ID of the failed lookup, so the message names that single view even when more
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
