/*
 * Binds activity_main and exposes its top icons, tab bar, pager, LED view and title bar as typed
 * fields. inflate always ends in bind, which finds each of the seven views under the root. bind
 * returns a binding only when all seven are present; otherwise it throws with the name of the
 * first one it could not find.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.LedView;

/**
 * Binds activity_main. topTitle sits directly in the root ConstraintLayout, so its layout params
 * are ConstraintLayout.LayoutParams.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are set once in the constructor, and the annotations promise they are non-null, which
   * bind ensures before constructing.
   */
  @NonNull
  public final AppCompatImageView mainMarquee;

  @NonNull
  public final AppCompatImageView mainPro;

  @NonNull
  public final AppCompatImageView mainSkin;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final LedView marqueeView;

  @NonNull
  public final ConstraintLayout topTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mainMarquee, @NonNull AppCompatImageView mainPro,
      @NonNull AppCompatImageView mainSkin, @NonNull TabLayout mainTabLayout,
      @NonNull ViewPager2 mainViewPager, @NonNull LedView marqueeView,
      @NonNull ConstraintLayout topTitle) {
    this.rootView = rootView;
    this.mainMarquee = mainMarquee;
    this.mainPro = mainPro;
    this.mainSkin = mainSkin;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.marqueeView = marqueeView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; use the three-argument form to get layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root is inflated with parent only for its layout params and then added here, so a null
    // parent with attachToParent true fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in the order mainMarquee, mainPro, mainSkin, main_tab_layout, main_view_pager,
    // marqueeView, topTitle. If mainPro and topTitle are both missing, id stops at mainPro and
    // only that one is reported.
    missingId: {
      id = R.id.mainMarquee;
      AppCompatImageView mainMarquee = ViewBindings.findChildViewById(rootView, id);
      if (mainMarquee == null) {
        break missingId;
      }

      id = R.id.mainPro;
      AppCompatImageView mainPro = ViewBindings.findChildViewById(rootView, id);
      if (mainPro == null) {
        break missingId;
      }

      id = R.id.mainSkin;
      AppCompatImageView mainSkin = ViewBindings.findChildViewById(rootView, id);
      if (mainSkin == null) {
        break missingId;
      }

      // The XML ids here are snake_case, and the fields mainTabLayout and mainViewPager take their
      // camel-case forms.
      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      LedView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      ConstraintLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is not checked before here; any other root type
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainMarquee, mainPro, mainSkin,
          mainTabLayout, mainViewPager, marqueeView, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
