/*
 * Binds activity_theme_manager into one object holding a LED view, a banner pager, a button, a
 * text view and the included toolbar's nested binding. inflate builds the tree and delegates to
 * bind. bind checks the five IDs in a fixed order and builds the object only after all are found
 * and the include is bound. The first missing ID ends the lookup with a NullPointerException
 * naming it.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.adapter.ThemeBannerData;
import norlalio.newappy.media.bassbooster.plus.view.LedView;

/**
 * Holds direct references to the views of activity_theme_manager. toolbarLayout is the included
 * title bar.
 */
public final class ActivityThemeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LedView ledView;

  /**
   * The type argument ThemeBannerData is only assumed by the assignment in bind. Because of
   * erasure, nothing checks at runtime what data the banner actually holds.
   */
  @NonNull
  public final BannerViewPager<ThemeBannerData> themeBanner;

  @NonNull
  public final AppCompatButton themeSwitch;

  @NonNull
  public final AppCompatTextView themeTitle;

  @NonNull
  public final LayoutTitleNormalBinding toolbarLayout;

  /**
   * Private; instances exist only through bind, so each field is non-null as annotated.
   */
  private ActivityThemeManagerBinding(@NonNull ConstraintLayout rootView, @NonNull LedView ledView,
      @NonNull BannerViewPager<ThemeBannerData> themeBanner, @NonNull AppCompatButton themeSwitch,
      @NonNull AppCompatTextView themeTitle, @NonNull LayoutTitleNormalBinding toolbarLayout) {
    this.rootView = rootView;
    this.ledView = ledView;
    this.themeBanner = themeBanner;
    this.themeSwitch = themeSwitch;
    this.themeTitle = themeTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView below does
    // that, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ledView;
      LedView ledView = ViewBindings.findChildViewById(rootView, id);
      if (ledView == null) {
        break missingId;
      }

      id = R.id.themeBanner;
      // The generic target type is inferred from this declaration; only the raw BannerViewPager
      // class matters at runtime.
      BannerViewPager<ThemeBannerData> themeBanner = ViewBindings.findChildViewById(rootView, id);
      if (themeBanner == null) {
        break missingId;
      }

      id = R.id.themeSwitch;
      AppCompatButton themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      AppCompatTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Held as a plain View because the included layout is exposed through its own binding, not
      // as this view.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any failure inside the included toolbar layout throws from LayoutTitleNormalBinding.bind,
      // before this binding is built.
      LayoutTitleNormalBinding binding_toolbarLayout = LayoutTitleNormalBinding.bind(toolbarLayout);

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityThemeManagerBinding((ConstraintLayout) rootView, ledView, themeBanner,
          themeSwitch, themeTitle, binding_toolbarLayout);
    }
    // id still holds the ID that failed. With ledView and themeBanner present but themeSwitch
    // absent, the lookup stops there, id is R.id.themeSwitch, and themeTitle and toolbarLayout are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
