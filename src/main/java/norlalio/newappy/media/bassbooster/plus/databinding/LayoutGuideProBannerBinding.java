/*
 * Wraps the pro guide banner layout and hands out its BannerViewPager, typed to
 * GuideProBannerData, through a final field. inflate builds the tree and delegates to bind. bind
 * looks up the pager under the root and then either builds the binding or throws an exception
 * naming the missing id.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.adapter.GuideProBannerData;

public final class LayoutGuideProBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager<GuideProBannerData> proBannerViewPager;

  private LayoutGuideProBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager<GuideProBannerData> proBannerViewPager) {
    this.rootView = rootView;
    this.proBannerViewPager = proBannerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideProBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_pro_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideProBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.proBannerViewPager;
      // Because of generic erasure, assigning the found view checks only the BannerViewPager
      // class. The GuideProBannerData argument rests on how the layout and its callers use the
      // pager.
      BannerViewPager<GuideProBannerData> proBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (proBannerViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException instead of the
      // missing-view exception below.
      return new LayoutGuideProBannerBinding((FrameLayout) rootView, proBannerViewPager);
    }
    // Only a break reaches here, with id still naming the pager. getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
