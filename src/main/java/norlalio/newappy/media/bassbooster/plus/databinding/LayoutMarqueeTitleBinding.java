/*
 * Binds the title bar layout, exposing a back icon, a centre title, a switch and the root
 * ConstraintLayout itself. inflate builds the tree and delegates to bind. bind looks up the three
 * children in order and then reuses the root as titleLayout instead of searching for it. Because
 * of that, getRoot and titleLayout return the same object.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds the views of layout_marquee_title, the edge-light page's title bar. titleLayout is the
 * root itself (the layout root carries that id).
 */
public final class LayoutMarqueeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final SwitchCompat switchBt;

  /**
   * Same object as rootView, set from the root cast in bind and never from a child lookup.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private LayoutMarqueeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView centerTitle,
      @NonNull SwitchCompat switchBt, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.centerTitle = centerTitle;
    this.switchBt = switchBt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the explicit addView below is the one place the root joins parent.
    // A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_marquee_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeTitleBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the missing view.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.centerTitle;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      // switchBt is the last child checked. A missing switch is reported as switchBt only after
      // back and centerTitle were both found.
      id = R.id.switchBt;
      SwitchCompat switchBt = ViewBindings.findChildViewById(rootView, id);
      if (switchBt == null) {
        break missingId;
      }

      // titleLayout gets no lookup: the root is cast and used directly, so no missing-view error
      // can arise for it. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout titleLayout1 = (ConstraintLayout) rootView;

      return new LayoutMarqueeTitleBinding((ConstraintLayout) rootView, back, centerTitle, switchBt,
          titleLayout1);
    }
    // Only the three child lookups can break to here, so the message always names back,
    // centerTitle or switchBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
