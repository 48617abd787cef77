/*
 * Maps activity_theme_color_edit to a binding that holds a LED view, a RecyclerView and the nested
 * binding of an included title bar. inflate creates the view tree and passes it to bind. bind
 * finds the three children in a fixed order and wraps the include through LayoutTitleNormalBinding
 * before building the object. The first null lookup aborts with a NullPointerException that names
 * that view's ID.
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
 * Holds direct references to the views of activity_theme_color_edit. titleLayout is the included
 * title bar.
 */
public final class ActivityThemeColorEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LedView ledView;

  @NonNull
  public final RecyclerView themeColorEditRv;

  /**
   * Stored as a nested binding rather than a raw view, so the title bar's own children are reached
   * as fields of titleLayout.
   */
  @NonNull
  public final LayoutTitleNormalBinding titleLayout;

  /**
   * Private; bind is the only caller, and only once all lookups have succeeded.
   */
  private ActivityThemeColorEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LedView ledView, @NonNull RecyclerView themeColorEditRv,
      @NonNull LayoutTitleNormalBinding titleLayout) {
    this.rootView = rootView;
    this.ledView = ledView;
    this.themeColorEditRv = themeColorEditRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_theme_color_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeColorEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ledView;
      LedView ledView = ViewBindings.findChildViewById(rootView, id);
      if (ledView == null) {
        break missingId;
      }

      id = R.id.themeColorEditRv;
      RecyclerView themeColorEditRv = ViewBindings.findChildViewById(rootView, id);
      if (themeColorEditRv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Typed as View because the include's root is not stored itself; it is handed to the nested
      // binding.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // A view missing inside the included title layout is reported by
      // LayoutTitleNormalBinding.bind, so that exception comes from there and not from this
      // method's message.
      LayoutTitleNormalBinding binding_titleLayout = LayoutTitleNormalBinding.bind(titleLayout);

      return new ActivityThemeColorEditBinding((ConstraintLayout) rootView, ledView,
          themeColorEditRv, binding_titleLayout);
    }
    // id holds the first ID not found. For example, if ledView and themeColorEditRv resolve but
    // the include does not, the message names R.id.titleLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
