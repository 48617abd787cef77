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

import radio.fm.live.online.podcasts.player.free.R;

/**
 * Typed references for layout_not_network: the retry text and the subscription status under a
 * LinearLayout root.
 */
public final class LayoutNotNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView netErrorRetry;

  @NonNull
  public final TextView subsStatus;

  private LayoutNotNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView netErrorRetry,
      @NonNull TextView subsStatus) {
    this.rootView = rootView;
    this.netErrorRetry = netErrorRetry;
    this.subsStatus = subsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_not_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.net_error_retry;
      TextView netErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (netErrorRetry == null) {
        break missingId;
      }

      id = R.id.subs_status;
      TextView subsStatus = ViewBindings.findChildViewById(rootView, id);
      if (subsStatus == null) {
        break missingId;
      }

      return new LayoutNotNetworkBinding((LinearLayout) rootView, netErrorRetry, subsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
