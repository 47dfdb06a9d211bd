/*
 * Binds one incoming-message row by resolving its message text and profile text views once, so the
 * row's code can set them directly. Inflate builds the row without attaching it, optionally adds
 * it to a parent, and passes the root to bind. Bind returns an instance only when both children
 * are found, and otherwise throws with the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class IncomingMessageRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView messageDisplayView;

  @NonNull
  public final TextView tvProfileTextDisplayView;

  public IncomingMessageRowBinding(@NonNull LinearLayout root,
      @NonNull TextView messageDisplayView, @NonNull TextView tvProfileTextDisplayView) {
    this.root = root;
    this.messageDisplayView = messageDisplayView;
    this.tvProfileTextDisplayView = tvProfileTextDisplayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncomingMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the row itself is returned, not parent. Parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_layout_incoming_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingMessageRowBinding bind(@NonNull View rootView) {
    int id;
    // MessageDisplayView is checked first. If both children are absent, the exception names
    // messageDisplayView, and the tvProfileTextDisplayView lookup never runs.
    missingId: {
      id = R.id.messageDisplayView;
      TextView messageDisplayView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageDisplayView == null) {
        break missingId;
      }
      id = R.id.tvProfileTextDisplayView;
      TextView tvProfileTextDisplayView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTextDisplayView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new IncomingMessageRowBinding((LinearLayout) rootView, messageDisplayView,
          tvProfileTextDisplayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
