/*
 * Binds a LinearLayout-rooted layout holding a table, an action button with its description text,
 * and a view with the top ID. inflate creates the tree and passes its root to bind. bind checks
 * the four children in order and constructs the binding only when all are present; otherwise it
 * throws for the first one missing.
 */
package radio.fm.live.online.podcasts.player.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.live.online.podcasts.player.free.R;

public final class ActivityProfessionalTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton professionalAction;

  @NonNull
  public final AppCompatTextView professionalActionDesc;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Declared as plain View, so any widget or layout carrying this ID satisfies bind.
   */
  @NonNull
  public final View top;

  private ActivityProfessionalTableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton professionalAction,
      @NonNull AppCompatTextView professionalActionDesc, @NonNull TableLayout tableLayout,
      @NonNull View top) {
    this.rootView = rootView;
    this.professionalAction = professionalAction;
    this.professionalActionDesc = professionalActionDesc;
    this.tableLayout = tableLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the root passed to bind is
    // always the inflated LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_professional_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTableBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block turns that ID
    // into the exception message.
    missingId: {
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all four children were found.
      return new ActivityProfessionalTableBinding((LinearLayout) rootView, professionalAction,
          professionalActionDesc, tableLayout, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
