/*
 * Binds the find screen layout, a ScrollView root containing one AnalogRotationView. inflate
 * creates the views, and bind looks up that single view, returning a binding only when the view
 * exists.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;
import norlalio.newappy.media.bassbooster.plus.view.AnalogRotationView;

public final class FindFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnalogRotationView homeAnalogView;

  private FindFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AnalogRotationView homeAnalogView) {
    this.rootView = rootView;
    this.homeAnalogView = homeAnalogView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the parent-derived
    // layout parameters while leaving attachment to the caller. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.home_analogView;
      AnalogRotationView homeAnalogView = ViewBindings.findChildViewById(rootView, id);
      if (homeAnalogView == null) {
        break missingId;
      }

      // The single lookup has passed, so the only failure left is the ScrollView cast if the root
      // has another type.
      return new FindFragmentBinding((ScrollView) rootView, homeAnalogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
