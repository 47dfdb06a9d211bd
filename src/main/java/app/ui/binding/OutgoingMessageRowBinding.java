/*
 * Binds one row_layout_outgoing_message item: a LinearLayout root with two TextViews,
 * messageDisplayView and tvProfileTextDisplayView. inflate creates the row, and bind finds both
 * TextViews below the root, then either returns the binding or throws a NullPointerException
 * naming the first missing id.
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

public final class OutgoingMessageRowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView messageDisplayView;

  @NonNull public final TextView tvProfileTextDisplayView;

  public OutgoingMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageDisplayView, @NonNull TextView tvProfileTextDisplayView) {
    this.rootView = rootView;
    this.messageDisplayView = messageDisplayView;
    this.tvProfileTextDisplayView = tvProfileTextDisplayView;
  }

  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be one; this
   * returns it with that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static OutgoingMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static OutgoingMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row itself for bind. parent only lends
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static OutgoingMessageRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // messageDisplayView is checked first, so if both views are absent only its id appears in the
    // message.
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

      // The cast throws ClassCastException if the row's root is not a LinearLayout, even though
      // both TextViews were found.
      return new OutgoingMessageRowBinding((LinearLayout) rootView, messageDisplayView,
          tvProfileTextDisplayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
