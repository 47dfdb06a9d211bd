/*
 * Gives typed access to the RelativeLayout root of fragment_chat_with_buddies and to five views
 * beneath it. Both inflate overloads create the layout and pass its root to bind. bind looks each
 * view up by id, then either builds the object or throws a NullPointerException naming the first
 * id it could not find. The views are stored in final public fields.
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

public final class ChatWithBuddiesBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final Button btnTryAgainViewDisplayAction;

  @NonNull public final LinearLayout llAddBuddyViewDisplay;

  @NonNull public final LinearLayout llNoBuddyViewDisplay;

  @NonNull public final LinearLayout llNoInternetDisplayView;

  @NonNull public final RecyclerView rvFriendListViewDisplay;

  public ChatWithBuddiesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull LinearLayout llAddBuddyViewDisplay,
      @NonNull LinearLayout llNoBuddyViewDisplay, @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull RecyclerView rvFriendListViewDisplay) {
    this.rootView = rootView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llAddBuddyViewDisplay = llAddBuddyViewDisplay;
    this.llNoBuddyViewDisplay = llNoBuddyViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.rvFriendListViewDisplay = rvFriendListViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull public static ChatWithBuddiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the new root rather than parent; a given
   * parent only lends LayoutParams. A true attachToParent with a null parent throws at addView.
   */
  @NonNull public static ChatWithBuddiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_with_buddies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static ChatWithBuddiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the constructor takes its views. A failed lookup leaves id at that
    // view's id and jumps past the return to the throw below.
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llAddBuddyViewDisplay;
      LinearLayout llAddBuddyViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddBuddyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoBuddyViewDisplay;
      LinearLayout llNoBuddyViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoBuddyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.rvFriendListViewDisplay;
      RecyclerView rvFriendListViewDisplay =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFriendListViewDisplay == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The RelativeLayout cast still throws if
      // the layout's root is of another type.
      return new ChatWithBuddiesBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          llAddBuddyViewDisplay, llNoBuddyViewDisplay, llNoInternetDisplayView,
          rvFriendListViewDisplay);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
