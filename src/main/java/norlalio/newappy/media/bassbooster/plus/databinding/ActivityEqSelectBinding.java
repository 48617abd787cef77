/*
 * Gives typed access to activity_eq_select: the list eqRv, the ledView and the title bar. inflate
 * and bind share one path, since inflate ends by calling bind on the new root. bind looks the
 * views up in the order eqRv, ledView, titleLayout and stops at the first absent one, so only that
 * one is named even if others are missing too.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.LedView;

/**
 * Binds activity_eq_select. titleLayout is the included layout_title_normal, bound through
 * LayoutTitleNormalBinding.
 */
public final class ActivityEqSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final LedView ledView;

  @NonNull
  public final LayoutTitleNormalBinding titleLayout;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityEqSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView eqRv,
      @NonNull LedView ledView, @NonNull LayoutTitleNormalBinding titleLayout) {
    this.rootView = rootView;
    this.eqRv = eqRv;
    this.ledView = ledView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eq_select, parent, false);
    // With attachToParent true, the root is added as the parent's last child; a null parent then
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.eqRv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      id = R.id.ledView;
      LedView ledView = ViewBindings.findChildViewById(rootView, id);
      if (ledView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleNormalBinding binding_titleLayout = LayoutTitleNormalBinding.bind(titleLayout);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityEqSelectBinding((ConstraintLayout) rootView, eqRv, ledView,
          binding_titleLayout);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
