/*
 * Builds a binding for activity_customize_color, either by inflating the layout or by taking an
 * existing root, then finds its list, save button and included title bar. inflate always goes
 * through bind, so both routes check the same views. bind returns a binding only when all three
 * are found; otherwise it throws, naming the first one absent.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

/**
 * Holds direct references to the views of activity_customize_color. titleLayout is the included
 * title bar.
 */
public final class ActivityCustomizeColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customizeColorRv;

  @NonNull
  public final AppCompatButton customizeSave;

  @NonNull
  public final LayoutTitleNormalBinding titleLayout;

  private ActivityCustomizeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customizeColorRv, @NonNull AppCompatButton customizeSave,
      @NonNull LayoutTitleNormalBinding titleLayout) {
    this.rootView = rootView;
    this.customizeColorRv = customizeColorRv;
    this.customizeSave = customizeSave;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customize_color, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeColorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the failed lookup. For example, if customizeSave is absent, the message names its
    // resource.
    missingId: {
      id = R.id.customizeColorRv;
      RecyclerView customizeColorRv = ViewBindings.findChildViewById(rootView, id);
      if (customizeColorRv == null) {
        break missingId;
      }

      id = R.id.customizeSave;
      AppCompatButton customizeSave = ViewBindings.findChildViewById(rootView, id);
      if (customizeSave == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include is found as a plain View by its include id, and then its own binding is built
      // from it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleNormalBinding binding_titleLayout = LayoutTitleNormalBinding.bind(titleLayout);

      return new ActivityCustomizeColorBinding((ConstraintLayout) rootView, customizeColorRv,
          customizeSave, binding_titleLayout);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
