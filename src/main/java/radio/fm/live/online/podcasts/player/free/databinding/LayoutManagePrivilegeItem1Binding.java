/*
 * Binds a small ConstraintLayout item holding an icon and a name text. bind finds both by ID after
 * inflate builds the tree, and a missing child makes bind throw NullPointerException naming its
 * resource.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.live.online.podcasts.player.free.R;

public final class LayoutManagePrivilegeItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private LayoutManagePrivilegeItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManagePrivilegeItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not resolved against a container
    // at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManagePrivilegeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manage_privilege_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManagePrivilegeItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is looked up first, so when both children are absent the message names icon, not
      // tv_name.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast throws ClassCastException if the root is
      // some other type.
      return new LayoutManagePrivilegeItem1Binding((ConstraintLayout) rootView, icon, tvName);
    }
    // id still holds the failed lookup, whose package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
