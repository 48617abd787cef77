/*
 * Binds a LinearLayout-rooted layout made of a title, a message and three MaterialButtons, one of
 * them tied to a countdown ID. Callers either inflate the layout resource, optionally adding it to
 * a parent, or pass an existing view to bind. Both routes end in bind, which resolves the five
 * children by ID and builds the immutable binding, or throws NullPointerException naming the first
 * absent ID. Nothing here sets text or listeners; the fields only give direct typed access.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import radio.fm.live.online.podcasts.player.free.R;

public final class LayoutLimitedSaleAbandonedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's result is cast to MaterialButton at assignment, so a view of another type
   * with this ID fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton limitedSaleAbandonedCountingDown;

  @NonNull
  public final TextView limitedSaleAbandonedMessage;

  @NonNull
  public final MaterialButton limitedSaleAbandonedNegative;

  @NonNull
  public final MaterialButton limitedSaleAbandonedPositive;

  @NonNull
  public final TextView limitedSaleAbandonedTitle;

  private LayoutLimitedSaleAbandonedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton limitedSaleAbandonedCountingDown,
      @NonNull TextView limitedSaleAbandonedMessage,
      @NonNull MaterialButton limitedSaleAbandonedNegative,
      @NonNull MaterialButton limitedSaleAbandonedPositive,
      @NonNull TextView limitedSaleAbandonedTitle) {
    this.rootView = rootView;
    this.limitedSaleAbandonedCountingDown = limitedSaleAbandonedCountingDown;
    this.limitedSaleAbandonedMessage = limitedSaleAbandonedMessage;
    this.limitedSaleAbandonedNegative = limitedSaleAbandonedNegative;
    this.limitedSaleAbandonedPositive = limitedSaleAbandonedPositive;
    this.limitedSaleAbandonedTitle = limitedSaleAbandonedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitedSaleAbandonedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached; the caller places getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitedSaleAbandonedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root stays the layout itself and parent
    // only supplies layout params. addView is called on parent when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_limited_sale_abandoned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitedSaleAbandonedBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order the fields are declared; the first null breaks out with id still set to
    // that lookup.
    missingId: {
      id = R.id.limited_sale_abandoned_counting_down;
      MaterialButton limitedSaleAbandonedCountingDown = ViewBindings.findChildViewById(rootView, id);
      if (limitedSaleAbandonedCountingDown == null) {
        break missingId;
      }

      id = R.id.limited_sale_abandoned_message;
      TextView limitedSaleAbandonedMessage = ViewBindings.findChildViewById(rootView, id);
      if (limitedSaleAbandonedMessage == null) {
        break missingId;
      }

      id = R.id.limited_sale_abandoned_negative;
      MaterialButton limitedSaleAbandonedNegative = ViewBindings.findChildViewById(rootView, id);
      if (limitedSaleAbandonedNegative == null) {
        break missingId;
      }

      id = R.id.limited_sale_abandoned_positive;
      MaterialButton limitedSaleAbandonedPositive = ViewBindings.findChildViewById(rootView, id);
      if (limitedSaleAbandonedPositive == null) {
        break missingId;
      }

      id = R.id.limited_sale_abandoned_title;
      TextView limitedSaleAbandonedTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitedSaleAbandonedTitle == null) {
        break missingId;
      }

      return new LayoutLimitedSaleAbandonedBinding((LinearLayout) rootView,
          limitedSaleAbandonedCountingDown, limitedSaleAbandonedMessage,
          limitedSaleAbandonedNegative, limitedSaleAbandonedPositive, limitedSaleAbandonedTitle);
    }
    // Converts the numeric ID into its resource name, so the error shows, for example,
    // id/limited_sale_abandoned_title instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
