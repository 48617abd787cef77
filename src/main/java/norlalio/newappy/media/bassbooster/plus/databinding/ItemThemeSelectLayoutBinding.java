/*
 * Wraps the theme item layout and exposes its single image view as a typed final field, so callers
 * need no repeated view lookups. Callers either call inflate, which creates the view tree and
 * hands it to bind, or call bind on a tree they already hold. Both routes end in the private
 * constructor, and a missing image view stops them with an exception instead of producing a
 * binding.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds direct references to the views of item_theme_select_layout, one theme page of the banner.
 */
public final class ItemThemeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemThemeIv;

  private ItemThemeSelectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemThemeIv) {
    this.rootView = rootView;
    this.itemThemeIv = itemThemeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.itemThemeIv;
      AppCompatImageView itemThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // image view was found.
      return new ItemThemeSelectLayoutBinding((FrameLayout) rootView, itemThemeIv);
    }
    // Reached only through the break. getResourceName turns the failing id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
