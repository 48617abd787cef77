/*
 * Binds one price item layout: a title, price, currency type, an economize label and a centre
 * ConstraintLayout inside a ConstraintLayout root. inflate with a parent builds the item with the
 * parent's layout params while leaving attachment off, which suits list rows. bind then resolves
 * the five children in order. If any is missing, bind throws NullPointerException with the
 * resource name of the first one, so a partial binding is never returned.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import radio.fm.live.online.podcasts.player.free.R;

public final class LayoutProfessionalGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemProfessionalCurrencyType;

  /**
   * A MaterialTextView, unlike its AppCompatTextView siblings, so the cast at its lookup expects
   * that type.
   */
  @NonNull
  public final MaterialTextView itemProfessionalEconomize;

  @NonNull
  public final AppCompatTextView itemProfessionalPrice;

  @NonNull
  public final AppCompatTextView itemProfessionalTitle;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout professionalPriceCenter;

  private LayoutProfessionalGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemProfessionalCurrencyType,
      @NonNull MaterialTextView itemProfessionalEconomize,
      @NonNull AppCompatTextView itemProfessionalPrice,
      @NonNull AppCompatTextView itemProfessionalTitle,
      @NonNull ConstraintLayout professionalPriceCenter) {
    this.rootView = rootView;
    this.itemProfessionalCurrencyType = itemProfessionalCurrencyType;
    this.itemProfessionalEconomize = itemProfessionalEconomize;
    this.itemProfessionalPrice = itemProfessionalPrice;
    this.itemProfessionalTitle = itemProfessionalTitle;
    this.professionalPriceCenter = professionalPriceCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfessionalGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height from XML are not applied at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfessionalGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the explicit addView below does
    // the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_professional_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfessionalGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // The block ends only by break or return, so reaching the code after it always means a view
    // was missing.
    missingId: {
      id = R.id.item_professional_currency_type;
      AppCompatTextView itemProfessionalCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalCurrencyType == null) {
        break missingId;
      }

      id = R.id.item_professional_economize;
      MaterialTextView itemProfessionalEconomize = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalEconomize == null) {
        break missingId;
      }

      id = R.id.item_professional_price;
      AppCompatTextView itemProfessionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalPrice == null) {
        break missingId;
      }

      id = R.id.item_professional_title;
      AppCompatTextView itemProfessionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalTitle == null) {
        break missingId;
      }

      id = R.id.professional_price_center;
      ConstraintLayout professionalPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (professionalPriceCenter == null) {
        break missingId;
      }

      return new LayoutProfessionalGoodsItemBinding((ConstraintLayout) rootView,
          itemProfessionalCurrencyType, itemProfessionalEconomize, itemProfessionalPrice,
          itemProfessionalTitle, professionalPriceCenter);
    }
    // For example, if item_professional_price is absent, the two lookups before it succeed, id
    // holds its value, and the message ends in id/item_professional_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
