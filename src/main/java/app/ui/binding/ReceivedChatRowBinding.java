/*
 * Binds the four required child views of the row_layout_group_chat_received layout to final fields
 * on a LinearLayout root. inflate builds the row and passes its root to bind. bind resolves each
 * child by id and fails fast on the first one that is absent. The three-argument inflate is the
 * overload to use when a parent container's layout parameters are needed.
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

public final class ReceivedChatRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNameMessageContainer;

  @NonNull
  public final TextView tvMessageViewDisplay;

  @NonNull
  public final TextView tvNameViewDisplay;

  @NonNull
  public final TextView tvProfileTextDisplayView;

  /**
   * Performs no checks; bind calls it only after all four children have been found.
   */
  public ReceivedChatRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNameMessageContainer, @NonNull TextView tvMessageViewDisplay,
      @NonNull TextView tvNameViewDisplay, @NonNull TextView tvProfileTextDisplayView) {
    this.rootView = rootView;
    this.llNameMessageContainer = llNameMessageContainer;
    this.tvMessageViewDisplay = tvMessageViewDisplay;
    this.tvNameViewDisplay = tvNameViewDisplay;
    this.tvProfileTextDisplayView = tvProfileTextDisplayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedChatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the row stays detached unless attachToParent
    // requests the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_group_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedChatRowBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception.
    int id;
    // The check order is container, message, name, profile text; the first null among them decides
    // which id the exception names.
    missingId: {
      id = R.id.llNameMessageContainer;
      LinearLayout llNameMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvMessageViewDisplay;
      TextView tvMessageViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvNameViewDisplay;
      TextView tvNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNameViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvProfileTextDisplayView;
      TextView tvProfileTextDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTextDisplayView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when every
      // child was found.
      return new ReceivedChatRowBinding((LinearLayout) rootView, llNameMessageContainer,
          tvMessageViewDisplay, tvNameViewDisplay, tvProfileTextDisplayView);
    }
    // The resource name lets the message show the id's entry, such as tvNameViewDisplay, instead
    // of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
