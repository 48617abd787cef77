/*
 * Binds a ConstraintLayout-rooted screen layout to typed fields, so callers reach its loading
 * frame, toolbar, scroll view, price list, action button and an included no-network layout without
 * repeated lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind finds each required child by ID in a fixed order, then either builds the binding
 * through the private constructor or throws on the first child it cannot find. Every field is
 * final and set once, so a binding always reflects the tree it was built from.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.live.online.podcasts.player.free.R;

public final class ActivityProfessionalSubLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root object here and to the public rootView field, so both
   * name one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout loading;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * its fields.
   */
  @NonNull
  public final LayoutNotNetworkBinding proLayoutNotNetwork;

  @NonNull
  public final AppCompatButton professionalAction;

  @NonNull
  public final AppCompatTextView professionalActionDesc;

  @NonNull
  public final ConstraintLayout professionalBottomLayout;

  @NonNull
  public final LinearLayout professionalCenterLayout;

  @NonNull
  public final LinearLayout professionalNormalLayout;

  @NonNull
  public final RecyclerView professionalPriceRecyclerview;

  @NonNull
  public final NestedScrollView professionalSubScrollView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfessionalSubLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout loading, @NonNull LayoutNotNetworkBinding proLayoutNotNetwork,
      @NonNull AppCompatButton professionalAction,
      @NonNull AppCompatTextView professionalActionDesc,
      @NonNull ConstraintLayout professionalBottomLayout,
      @NonNull LinearLayout professionalCenterLayout, @NonNull LinearLayout professionalNormalLayout,
      @NonNull RecyclerView professionalPriceRecyclerview,
      @NonNull NestedScrollView professionalSubScrollView, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.loading = loading;
    this.proLayoutNotNetwork = proLayoutNotNetwork;
    this.professionalAction = professionalAction;
    this.professionalActionDesc = professionalActionDesc;
    this.professionalBottomLayout = professionalBottomLayout;
    this.professionalCenterLayout = professionalCenterLayout;
    this.professionalNormalLayout = professionalNormalLayout;
    this.professionalPriceRecyclerview = professionalPriceRecyclerview;
    this.professionalSubScrollView = professionalSubScrollView;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProfessionalSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so root is always the inflated layout itself and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_professional_sub_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalSubLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first child found missing.
    int id;
    // Every path through this labeled block either breaks on a null lookup or returns, so the code
    // after it runs only when a required view is absent.
    missingId: {
      id = R.id.loading;
      // findChildViewById searches below rootView, not rootView itself. Lookups run in this order,
      // so only the first absent ID is reported.
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pro_layout_not_network;
      View proLayoutNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (proLayoutNotNetwork == null) {
        break missingId;
      }
      // The included layout is wrapped before the remaining lookups run, so its binding is built
      // even if a later ID turns out to be missing.
      LayoutNotNetworkBinding binding_proLayoutNotNetwork = LayoutNotNetworkBinding.bind(proLayoutNotNetwork);

      id = R.id.professional_action;
      AppCompatButton professionalAction = ViewBindings.findChildViewById(rootView, id);
      if (professionalAction == null) {
        break missingId;
      }

      id = R.id.professional_action_desc;
      AppCompatTextView professionalActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (professionalActionDesc == null) {
        break missingId;
      }

      id = R.id.professional_bottom_layout;
      ConstraintLayout professionalBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalBottomLayout == null) {
        break missingId;
      }

      id = R.id.professional_center_layout;
      LinearLayout professionalCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalCenterLayout == null) {
        break missingId;
      }

      id = R.id.professional_normal_layout;
      LinearLayout professionalNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalNormalLayout == null) {
        break missingId;
      }

      id = R.id.professional_price_recyclerview;
      RecyclerView professionalPriceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (professionalPriceRecyclerview == null) {
        break missingId;
      }

      id = R.id.professional_sub_scroll_view;
      NestedScrollView professionalSubScrollView = ViewBindings.findChildViewById(rootView, id);
      if (professionalSubScrollView == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProfessionalSubLayoutBinding((ConstraintLayout) rootView, loading,
          binding_proLayoutNotNetwork, professionalAction, professionalActionDesc,
          professionalBottomLayout, professionalCenterLayout, professionalNormalLayout,
          professionalPriceRecyclerview, professionalSubScrollView, rootView1, toolbar);
    }
    // getResourceName turns the int ID into its package:type/entry form; a missing toolbar, for
    // example, yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
