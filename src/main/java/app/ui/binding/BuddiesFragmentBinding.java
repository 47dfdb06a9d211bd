/*
 * Holds typed references to the views of the fragment_buddies layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds twelve child views by id in a fixed order and builds the object only when every
 * one is present; otherwise it throws, naming the first absent id. The fields are final, so
 * getRoot and the public fields return the same instances for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class BuddiesFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to RelativeLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final IkmWidgetAdView adsView;

  @NonNull public final TextView btnFriendRequestViewDisplay;

  @NonNull public final Button btnTryAgain1ViewDisplay;

  @NonNull public final Button btnTryAgainViewDisplayAction;

  @NonNull public final RelativeLayout llFriendContainerViewDisplay;

  @NonNull public final LinearLayout llFriendRequestViewDisplay;

  @NonNull public final LinearLayout llNoBuddyViewDisplay;

  @NonNull public final LinearLayout llNoInternetDisplayView;

  @NonNull public final LinearLayout llTryAgainViewDisplay;

  @NonNull public final RecyclerView rvFriendViewDisplay;

  @NonNull public final TextView tvFriendCountViewDisplay;

  @NonNull public final TextView tvNotiFriendRequestViewDisplay;

  public BuddiesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull TextView btnFriendRequestViewDisplay,
      @NonNull Button btnTryAgain1ViewDisplay, @NonNull Button btnTryAgainViewDisplayAction,
      @NonNull RelativeLayout llFriendContainerViewDisplay,
      @NonNull LinearLayout llFriendRequestViewDisplay,
      @NonNull LinearLayout llNoBuddyViewDisplay, @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull LinearLayout llTryAgainViewDisplay, @NonNull RecyclerView rvFriendViewDisplay,
      @NonNull TextView tvFriendCountViewDisplay,
      @NonNull TextView tvNotiFriendRequestViewDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnFriendRequestViewDisplay = btnFriendRequestViewDisplay;
    this.btnTryAgain1ViewDisplay = btnTryAgain1ViewDisplay;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llFriendContainerViewDisplay = llFriendContainerViewDisplay;
    this.llFriendRequestViewDisplay = llFriendRequestViewDisplay;
    this.llNoBuddyViewDisplay = llNoBuddyViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llTryAgainViewDisplay = llTryAgainViewDisplay;
    this.rvFriendViewDisplay = rvFriendViewDisplay;
    this.tvFriendCountViewDisplay = tvFriendCountViewDisplay;
    this.tvNotiFriendRequestViewDisplay = tvNotiFriendRequestViewDisplay;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes from XML are ignored.
   */
  @NonNull public static BuddiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static BuddiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new root rather than
    // parent, and that root is what reaches bind. A given parent only supplies the root's
    // LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_buddies, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, for example one inflated elsewhere. Each lookup is checked
   * before the next, so when several views are absent only the first in this order is reported
   * (adsView first, tvNotiFriendRequestViewDisplay last).
   */
  @NonNull public static BuddiesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.adsView;
      // findChildViewById searches only below rootView. The cast throws ClassCastException if a
      // view with this id exists but is of another type.
      IkmWidgetAdView adsView = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnFriendRequestViewDisplay;
      TextView btnFriendRequestViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFriendRequestViewDisplay == null) {
        break missingId;
      }

      id = R.id.btnTryAgain1ViewDisplay;
      Button btnTryAgain1ViewDisplay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain1ViewDisplay == null) {
        break missingId;
      }

      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llFriendContainerViewDisplay;
      RelativeLayout llFriendContainerViewDisplay =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriendContainerViewDisplay == null) {
        break missingId;
      }

      id = R.id.llFriendRequestViewDisplay;
      LinearLayout llFriendRequestViewDisplay =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriendRequestViewDisplay == null) {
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

      id = R.id.llTryAgainViewDisplay;
      LinearLayout llTryAgainViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTryAgainViewDisplay == null) {
        break missingId;
      }

      id = R.id.rvFriendViewDisplay;
      RecyclerView rvFriendViewDisplay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFriendViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvFriendCountViewDisplay;
      TextView tvFriendCountViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCountViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvNotiFriendRequestViewDisplay;
      TextView tvNotiFriendRequestViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotiFriendRequestViewDisplay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new BuddiesFragmentBinding((RelativeLayout) rootView, adsView,
          btnFriendRequestViewDisplay, btnTryAgain1ViewDisplay, btnTryAgainViewDisplayAction,
          llFriendContainerViewDisplay, llFriendRequestViewDisplay, llNoBuddyViewDisplay,
          llNoInternetDisplayView, llTryAgainViewDisplay, rvFriendViewDisplay,
          tvFriendCountViewDisplay, tvNotiFriendRequestViewDisplay);
    }
    // getResourceName gives the id in full package:type/entry form, so the message names the exact
    // element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
