/*
 * Binds activity_marquee_setting, whose views include four included layouts, a music switch, an
 * LED preview, an overlay view and a child with the id rootView. inflate hands the new root to
 * bind. bind finds each view under that root and builds the nested binding of an include as soon
 * as it is found. It returns only when all eight are present; otherwise it throws, naming the
 * first one missing.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.LedView;

/**
 * Holds the views of activity_marquee_setting, the edge-light page. The included parts are
 * reached through their own bindings; rootView is the scrolling settings column.
 */
public final class ActivityMarqueeSettingBinding implements ViewBinding {
  /**
   * The top ConstraintLayout is kept here, with a trailing underscore, because the public field
   * rootView is taken by the child of that id; getRoot returns this one, not the scroll view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LayoutMarqueeBoundarySettingBinding boundarySettingLayout;

  @NonNull
  public final LayoutMarqueeColorSelectBinding marqueeColorSelectLayout;

  @NonNull
  public final SwitchCompat marqueeMusicDanceBt;

  @NonNull
  public final LedView marqueeSettingLedView;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View settingOverLay;

  @NonNull
  public final LayoutScreenShapeSettingBinding shapeSettingLayout;

  @NonNull
  public final LayoutMarqueeTitleBinding titleLayout;

  private ActivityMarqueeSettingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LayoutMarqueeBoundarySettingBinding boundarySettingLayout,
      @NonNull LayoutMarqueeColorSelectBinding marqueeColorSelectLayout,
      @NonNull SwitchCompat marqueeMusicDanceBt, @NonNull LedView marqueeSettingLedView,
      @NonNull NestedScrollView rootView, @NonNull View settingOverLay,
      @NonNull LayoutScreenShapeSettingBinding shapeSettingLayout,
      @NonNull LayoutMarqueeTitleBinding titleLayout) {
    this.rootView_ = rootView_;
    this.boundarySettingLayout = boundarySettingLayout;
    this.marqueeColorSelectLayout = marqueeColorSelectLayout;
    this.marqueeMusicDanceBt = marqueeMusicDanceBt;
    this.marqueeSettingLedView = marqueeSettingLedView;
    this.rootView = rootView;
    this.settingOverLay = settingOverLay;
    this.shapeSettingLayout = shapeSettingLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMarqueeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarqueeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marquee_setting, parent, false);
    if (attachToParent) {
      // Adding happens after the unattached inflate, so attachToParent true with a null parent
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarqueeSettingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    // Lookups follow this order, and each included layout's binding is built right after its view
    // is found, before later views are checked.
    missingId: {
      id = R.id.boundarySettingLayout;
      View boundarySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (boundarySettingLayout == null) {
        break missingId;
      }
      LayoutMarqueeBoundarySettingBinding binding_boundarySettingLayout = LayoutMarqueeBoundarySettingBinding.bind(boundarySettingLayout);

      id = R.id.marqueeColorSelectLayout;
      View marqueeColorSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (marqueeColorSelectLayout == null) {
        break missingId;
      }
      LayoutMarqueeColorSelectBinding binding_marqueeColorSelectLayout = LayoutMarqueeColorSelectBinding.bind(marqueeColorSelectLayout);

      id = R.id.marqueeMusicDanceBt;
      SwitchCompat marqueeMusicDanceBt = ViewBindings.findChildViewById(rootView, id);
      if (marqueeMusicDanceBt == null) {
        break missingId;
      }

      id = R.id.marqueeSettingLedView;
      LedView marqueeSettingLedView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeSettingLedView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The parameter rootView is the outer root, so the child with id rootView is held as
      // rootView1 and searched for under it.
      NestedScrollView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.settingOverLay;
      // settingOverLay is typed as a plain View, so callers get only View methods on it.
      View settingOverLay = ViewBindings.findChildViewById(rootView, id);
      if (settingOverLay == null) {
        break missingId;
      }

      id = R.id.shapeSettingLayout;
      View shapeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeSettingLayout == null) {
        break missingId;
      }
      LayoutScreenShapeSettingBinding binding_shapeSettingLayout = LayoutScreenShapeSettingBinding.bind(shapeSettingLayout);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutMarqueeTitleBinding binding_titleLayout = LayoutMarqueeTitleBinding.bind(titleLayout);

      // The outer root, cast to ConstraintLayout, becomes rootView_, and rootView1 becomes the
      // public rootView; the arguments follow the constructor's order, nine in all.
      return new ActivityMarqueeSettingBinding((ConstraintLayout) rootView,
          binding_boundarySettingLayout, binding_marqueeColorSelectLayout, marqueeMusicDanceBt,
          marqueeSettingLedView, rootView1, settingOverLay, binding_shapeSettingLayout,
          binding_titleLayout);
    }
    // If several views are absent, only the earliest in the lookup order is named; for example, a
    // missing titleLayout is reported only when all seven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
