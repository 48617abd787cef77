/*
 * Wraps the root of activity_ad_empty, which exposes no child views. The one-argument inflate
 * passes no parent, so the root's layout params are not built against one. bind only casts the
 * view, so a root that is not a ConstraintLayout fails with ClassCastException.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norlalio.newappy.media.bassbooster.plus.R;

public final class ActivityAdEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad_empty, parent, false);
    // A parent is required when attachToParent is true; the root is inflated unattached and added
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdEmptyBinding bind(@NonNull View rootView) {
    return new ActivityAdEmptyBinding((ConstraintLayout) rootView);
  }
}
