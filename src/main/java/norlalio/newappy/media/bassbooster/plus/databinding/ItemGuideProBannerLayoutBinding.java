/*
 * Binds item_guide_pro_banner_layout, a ConstraintLayout with an image and a title, into a typed
 * holder. inflate creates the view tree and delegates to bind. bind finds both children or throws
 * a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Exposes one banner item's image and title for callers to fill after inflating.
 */
public final class ItemGuideProBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemProIv;

  @NonNull
  public final AppCompatTextView itemProTitle;

  /**
   * Private; bind calls it only after both views were found.
   */
  private ItemGuideProBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemProIv, @NonNull AppCompatTextView itemProTitle) {
    this.rootView = rootView;
    this.itemProIv = itemProIv;
    this.itemProTitle = itemProTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideProBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideProBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params. Attachment is left to the step below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide_pro_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideProBannerLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID that failed.
    int id;
    missingId: {
      // The image is checked first; if it is absent the title is never searched.
      id = R.id.itemProIv;
      AppCompatImageView itemProIv = ViewBindings.findChildViewById(rootView, id);
      if (itemProIv == null) {
        break missingId;
      }

      id = R.id.itemProTitle;
      AppCompatTextView itemProTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemGuideProBannerLayoutBinding((ConstraintLayout) rootView, itemProIv,
          itemProTitle);
    }
    // Reached only on a failed lookup: id is R.id.itemProIv if the image was missing, otherwise
    // R.id.itemProTitle, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
