/*
 * Binds activity_web into an object holding an included title bar's nested binding and a WebView.
 * inflate creates the view tree and passes it to bind. bind resolves the title include first,
 * binds it, then finds the WebView. A missing view at either step throws a NullPointerException
 * naming its ID instead of returning a partial binding.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Binds activity_web. titleLayout is the included layout_title_normal, bound through
 * LayoutTitleNormalBinding.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title layout; its children are reached through this field's
   * own fields.
   */
  @NonNull
  public final LayoutTitleNormalBinding titleLayout;

  @NonNull
  public final WebView wbv;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleNormalBinding titleLayout, @NonNull WebView wbv) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.wbv = wbv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before the WebView lookup, so a fault inside the title layout surfaces from
      // LayoutTitleNormalBinding.bind even when wbv is also absent.
      LayoutTitleNormalBinding binding_titleLayout = LayoutTitleNormalBinding.bind(titleLayout);

      id = R.id.wbv;
      WebView wbv = ViewBindings.findChildViewById(rootView, id);
      if (wbv == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_titleLayout, wbv);
    }
    // id is whichever lookup broke out: R.id.titleLayout if the include is absent, otherwise
    // R.id.wbv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
