/*
 * Binds a ConstraintLayout-rooted layout with a title, a message, a RecyclerView, and positive and
 * negative Buttons. inflate produces the tree and always routes it through bind. bind finds the
 * five children by ID and builds the binding, or throws NullPointerException naming the first ID
 * that is not found.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.live.online.podcasts.player.free.R;

public final class LayoutSaleMessageTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tipsFeatures;

  @NonNull
  public final TextView tipsMessage;

  /**
   * Plain android.widget.Button, so AppCompat or Material subclasses with this ID also match the
   * cast.
   */
  @NonNull
  public final Button tipsNegative;

  @NonNull
  public final Button tipsPositive;

  /**
   * tips_title is checked last, so it is reported only if every other view exists.
   */
  @NonNull
  public final TextView tipsTitle;

  private LayoutSaleMessageTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tipsFeatures, @NonNull TextView tipsMessage,
      @NonNull Button tipsNegative, @NonNull Button tipsPositive, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsFeatures = tipsFeatures;
    this.tipsMessage = tipsMessage;
    this.tipsNegative = tipsNegative;
    this.tipsPositive = tipsPositive;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated ConstraintLayout because attaching is left to addView below; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sale_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleMessageTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's descendants in this order; the first null stops the search with
      // id set to that lookup.
      id = R.id.tips_features;
      RecyclerView tipsFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tipsFeatures == null) {
        break missingId;
      }

      id = R.id.tips_message;
      TextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      id = R.id.tips_negative;
      Button tipsNegative = ViewBindings.findChildViewById(rootView, id);
      if (tipsNegative == null) {
        break missingId;
      }

      id = R.id.tips_positive;
      Button tipsPositive = ViewBindings.findChildViewById(rootView, id);
      if (tipsPositive == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutSaleMessageTipsBinding((ConstraintLayout) rootView, tipsFeatures,
          tipsMessage, tipsNegative, tipsPositive, tipsTitle);
    }
    // Resolves the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
