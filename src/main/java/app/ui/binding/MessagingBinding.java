/*
 * Binds the fragment_messaging layout: a friend RecyclerView plus three LinearLayout panels and a
 * retry button whose names point to no-buddy, add-buddy and no-internet states. inflate produces
 * the tree and bind resolves the five required children by id, throwing with the name of the first
 * missing one. Which panel is shown is not decided here; the binding only carries references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class MessagingBinding implements ViewBinding {
  /**
   * Top view of fragment_messaging; bind obtains it by casting rootView, so a different top
   * element type ends in ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final LinearLayout llAddBuddyViewDisplay;

  @NonNull
  public final LinearLayout llNoBuddyViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final RecyclerView rvFriendViewDisplay;

  /**
   * Assigns the six views as passed; all are final, so each inflated tree needs its own binding.
   */
  public MessagingBinding(@NonNull RelativeLayout root,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull LinearLayout llAddBuddyViewDisplay,
      @NonNull LinearLayout llNoBuddyViewDisplay, @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull RecyclerView rvFriendViewDisplay) {
    this.root = root;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llAddBuddyViewDisplay = llAddBuddyViewDisplay;
    this.llNoBuddyViewDisplay = llNoBuddyViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.rvFriendViewDisplay = rvFriendViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below makes the binding wrap the fragment's own root
    // even when attaching; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in order from btnTryAgainViewDisplayAction to rvFriendViewDisplay; if, say,
   * the no-internet panel is missing, id holds llNoInternetDisplayView's id when the block is
   * left, and the message names that id.
   */
  @NonNull
  public static MessagingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, R.id.btnTryAgainViewDisplayAction);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llAddBuddyViewDisplay;
      LinearLayout llAddBuddyViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llAddBuddyViewDisplay);
      if (llAddBuddyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoBuddyViewDisplay;
      LinearLayout llNoBuddyViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llNoBuddyViewDisplay);
      if (llNoBuddyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, R.id.llNoInternetDisplayView);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.rvFriendViewDisplay;
      RecyclerView rvFriendViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rvFriendViewDisplay);
      if (rvFriendViewDisplay == null) {
        break missingId;
      }

      return new MessagingBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          llAddBuddyViewDisplay, llNoBuddyViewDisplay, llNoInternetDisplayView, rvFriendViewDisplay);
    }
    // Only reached by a break from the block above, so id is set to the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
