/*
 * Binds a ConstraintLayout-rooted layout with a content area, a close icon, positive and negative
 * controls, and a RecyclerView. bind resolves those five children by ID and returns a binding
 * whose fields never change. inflate feeds the freshly inflated root to bind. The negative control
 * is typed as a MaterialTextView while the positive one is an AppCompatButton, so code using them
 * must expect those types.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import radio.fm.live.online.podcasts.player.free.R;

public final class LayoutProfessionalAbandonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final MaterialTextView negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutProfessionalAbandonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull AppCompatImageView icClose,
      @NonNull MaterialTextView negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.icClose = icClose;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfessionalAbandonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfessionalAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself for bind. When
    // attachToParent is true, root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_professional_abandon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfessionalAbandonBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the error path with id naming that view, so later views are not
    // looked up.
    missingId: {
      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutProfessionalAbandonBinding((ConstraintLayout) rootView, dialogContent,
          icClose, negativeButton, positiveButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
