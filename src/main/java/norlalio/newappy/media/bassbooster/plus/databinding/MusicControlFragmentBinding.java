/*
 * Gives typed access to the now-playing controls layout: the cover image, the previous, pause and
 * next buttons, and the title. inflate builds the view tree and hands it to bind, which finds all
 * five children under the root and wraps them together with it. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package norlalio.newappy.media.bassbooster.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norlalio.newappy.media.bassbooster.plus.R;

public final class MusicControlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mainMusicImage;

  @NonNull
  public final AppCompatImageView mainMusicNext;

  @NonNull
  public final AppCompatImageView mainMusicPause;

  @NonNull
  public final AppCompatImageView mainMusicPrevious;

  @NonNull
  public final AppCompatTextView mainMusicTitle;

  private MusicControlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mainMusicImage, @NonNull AppCompatImageView mainMusicNext,
      @NonNull AppCompatImageView mainMusicPause, @NonNull AppCompatImageView mainMusicPrevious,
      @NonNull AppCompatTextView mainMusicTitle) {
    this.rootView = rootView;
    this.mainMusicImage = mainMusicImage;
    this.mainMusicNext = mainMusicNext;
    this.mainMusicPause = mainMusicPause;
    this.mainMusicPrevious = mainMusicPrevious;
    this.mainMusicTitle = mainMusicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root rather than the parent.
    // When attaching is requested, the root is added to parent below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.music_control_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicControlFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The lookups run in field order: image, next, pause, previous, title. The first null leaves
    // the block; for example, with both pause and title missing, the message names the pause ID.
    missingId: {
      id = R.id.main_music_image;
      AppCompatImageView mainMusicImage = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicImage == null) {
        break missingId;
      }

      id = R.id.main_music_next;
      AppCompatImageView mainMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicNext == null) {
        break missingId;
      }

      id = R.id.main_music_pause;
      AppCompatImageView mainMusicPause = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicPause == null) {
        break missingId;
      }

      id = R.id.main_music_previous;
      AppCompatImageView mainMusicPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicPrevious == null) {
        break missingId;
      }

      id = R.id.main_music_title;
      AppCompatTextView mainMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new MusicControlFragmentBinding((ConstraintLayout) rootView, mainMusicImage,
          mainMusicNext, mainMusicPause, mainMusicPrevious, mainMusicTitle);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
