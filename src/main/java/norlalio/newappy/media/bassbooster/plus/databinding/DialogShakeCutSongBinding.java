/*
 * Wraps the shake-cut dialog layout. inflate produces its LinearLayout root, and bind fetches the
 * switch, the seek bar and the two text views by ID, in that order. A binding exists only once all
 * four lookups succeed. Otherwise bind throws a NullPointerException naming the first absent ID,
 * so a layout change that drops or renames one of these views shows up on the first bind.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

public final class DialogShakeCutSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch sc;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDuration;

  private DialogShakeCutSongBinding(@NonNull LinearLayout rootView, @NonNull Switch sc,
      @NonNull SeekBar seekbar, @NonNull TextView tvClose, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.sc = sc;
    this.seekbar = seekbar;
    this.tvClose = tvClose;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeCutSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeCutSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent-derived layout
    // parameters while letting the caller decide whether to attach. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_shake_cut_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeCutSongBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below and skip the
    // constructor. Control can't fall out of the block normally, because it ends in a return.
    missingId: {
      id = R.id.sc;
      Switch sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-ID message.
      return new DialogShakeCutSongBinding((LinearLayout) rootView, sc, seekbar, tvClose,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
