/*
 * Holds direct references to the views of one sent group-chat row, so callers can read the
 * message, name and profile text views without repeating id lookups. An instance comes either from
 * inflate, which inflates the row layout and passes its root to bind, or from calling bind on a
 * view that is already inflated. Bind resolves all three children before the constructor runs, so
 * an instance never exists with a missing child.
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

public final class GroupChatSentRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMessageViewDisplay;

  @NonNull
  public final TextView tvNameViewDisplay;

  @NonNull
  public final TextView tvProfileTextDisplayView;

  public GroupChatSentRowBinding(@NonNull LinearLayout root,
      @NonNull TextView tvMessageViewDisplay, @NonNull TextView tvNameViewDisplay,
      @NonNull TextView tvProfileTextDisplayView) {
    this.root = root;
    this.tvMessageViewDisplay = tvMessageViewDisplay;
    this.tvNameViewDisplay = tvNameViewDisplay;
    this.tvProfileTextDisplayView = tvProfileTextDisplayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupChatSentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatSentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the row itself rather than parent, while parent
    // still supplies its layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.row_layout_group_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatSentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, if tvMessageViewDisplay is found but tvNameViewDisplay is not, the exception
    // names tvNameViewDisplay and the third lookup never runs.
    missingId: {
      id = R.id.tvMessageViewDisplay;
      TextView tvMessageViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageViewDisplay == null) {
        break missingId;
      }
      id = R.id.tvNameViewDisplay;
      TextView tvNameViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameViewDisplay == null) {
        break missingId;
      }
      id = R.id.tvProfileTextDisplayView;
      TextView tvProfileTextDisplayView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTextDisplayView == null) {
        break missingId;
      }

      return new GroupChatSentRowBinding((LinearLayout) rootView, tvMessageViewDisplay,
          tvNameViewDisplay, tvProfileTextDisplayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
