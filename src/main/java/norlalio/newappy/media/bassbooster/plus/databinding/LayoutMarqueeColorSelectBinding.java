/*
 * Binds the colour select layout, a ConstraintLayout root holding a title text and a RecyclerView,
 * into final fields. inflate builds the views and defers to bind. bind checks the title first,
 * then the list, and builds the binding only when both are present.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds the views of layout_marquee_color_select: the title that opens the colour-set list and
 * the row of colour sets.
 */
public final class LayoutMarqueeColorSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView colorTitle;

  @NonNull
  public final RecyclerView marqueeRv;

  private LayoutMarqueeColorSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView colorTitle, @NonNull RecyclerView marqueeRv) {
    this.rootView = rootView;
    this.colorTitle = colorTitle;
    this.marqueeRv = marqueeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, when requested, is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marquee_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeColorSelectBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      id = R.id.colorTitle;
      AppCompatTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      // Reached only once the title was found. If the list is missing, the exception names
      // marqueeRv, not colorTitle.
      id = R.id.marqueeRv;
      RecyclerView marqueeRv = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both children were found.
      return new LayoutMarqueeColorSelectBinding((ConstraintLayout) rootView, colorTitle,
          marqueeRv);
    }
    // getResourceName gives the package:id/name form of the id that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
