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

import norlalio.newappy.media.bassbooster.plus.R;

public final class ActivityAdEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adEmptyIcon;

  @NonNull
  public final AppCompatImageView adEmptyLogo;

  private ActivityAdEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adEmptyIcon, @NonNull AppCompatImageView adEmptyLogo) {
    this.rootView = rootView;
    this.adEmptyIcon = adEmptyIcon;
    this.adEmptyLogo = adEmptyLogo;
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
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.adEmptyIcon;
      AppCompatImageView adEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (adEmptyIcon == null) {
        break missingId;
      }

      id = R.id.adEmptyLogo;
      AppCompatImageView adEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (adEmptyLogo == null) {
        break missingId;
      }

      return new ActivityAdEmptyBinding((ConstraintLayout) rootView, adEmptyIcon, adEmptyLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
