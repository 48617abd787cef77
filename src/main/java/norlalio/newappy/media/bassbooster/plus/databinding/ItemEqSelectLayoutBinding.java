/*
 * Binds item_eq_select_layout, a ConstraintLayout with a check image, a shaped image and a label,
 * into a typed holder. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Each inflated item gets its own instance whose fields point into that item's view tree.
 */
public final class ItemEqSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemEqSelectCheck;

  /**
   * A Material Components ShapeableImageView, so the lookup needs that class or one derived from
   * it.
   */
  @NonNull
  public final ShapeableImageView itemEqSelectIv;

  @NonNull
  public final AppCompatTextView itemEqSelectTv;

  /**
   * Private; only bind builds instances, after confirming each view exists.
   */
  private ItemEqSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemEqSelectCheck, @NonNull ShapeableImageView itemEqSelectIv,
      @NonNull AppCompatTextView itemEqSelectTv) {
    this.rootView = rootView;
    this.itemEqSelectCheck = itemEqSelectCheck;
    this.itemEqSelectIv = itemEqSelectIv;
    this.itemEqSelectTv = itemEqSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is the separate optional step below and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_eq_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first, so this ID is reported whenever the check image is missing, whatever else
      // is absent.
      id = R.id.itemEqSelectCheck;
      AppCompatImageView itemEqSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemEqSelectCheck == null) {
        break missingId;
      }

      id = R.id.itemEqSelectIv;
      ShapeableImageView itemEqSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEqSelectIv == null) {
        break missingId;
      }

      id = R.id.itemEqSelectTv;
      AppCompatTextView itemEqSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEqSelectTv == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemEqSelectLayoutBinding((ConstraintLayout) rootView, itemEqSelectCheck,
          itemEqSelectIv, itemEqSelectTv);
    }
    // id records the failed lookup. For example, if the check and image exist but the label does
    // not, the message names itemEqSelectTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
