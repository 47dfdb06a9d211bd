/*
 * Gives typed access to the views of the fragment_hidden layout: a try-again button, three
 * LinearLayouts and a RecyclerView under a RelativeLayout root. inflate builds the view tree and
 * passes its root to bind, which resolves the five children by id in a fixed order. It constructs
 * the binding only once every lookup succeeds; otherwise it throws, naming the first id it could
 * not find.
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

public final class HiddenFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final LinearLayout llAddBuddyViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final LinearLayout llNoUnvisibleFriendViewDisplay;

  @NonNull
  public final RecyclerView rvUnvisibleUserListViewDisplay;

  /**
   * Assigns the fields without validation, so a caller using this constructor directly must supply
   * non-null views itself.
   */
  public HiddenFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull LinearLayout llAddBuddyViewDisplay,
      @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull LinearLayout llNoUnvisibleFriendViewDisplay,
      @NonNull RecyclerView rvUnvisibleUserListViewDisplay) {
    this.rootView = rootView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llAddBuddyViewDisplay = llAddBuddyViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llNoUnvisibleFriendViewDisplay = llNoUnvisibleFriendViewDisplay;
    this.rvUnvisibleUserListViewDisplay = rvUnvisibleUserListViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind was given, for use as the content of the hosting screen.
    return rootView;
  }

  @NonNull
  public static HiddenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's XML layout parameters
    // are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the return value the inflated root, so bind below works
    // on the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_hidden, parent, false);
    if (attachToParent) {
      // parent must be non-null here or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block carries the failing id to the
    // error code below.
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llAddBuddyViewDisplay;
      LinearLayout llAddBuddyViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llAddBuddyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      // If both this view and llNoInternetDisplayView were missing, the error would name
      // llNoInternetDisplayView, because it is checked first.
      id = R.id.llNoUnvisibleFriendViewDisplay;
      LinearLayout llNoUnvisibleFriendViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llNoUnvisibleFriendViewDisplay == null) {
        break missingId;
      }

      id = R.id.rvUnvisibleUserListViewDisplay;
      RecyclerView rvUnvisibleUserListViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvUnvisibleUserListViewDisplay == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast fails with ClassCastException
      // if the root is some other layout type.
      return new HiddenFragmentBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          llAddBuddyViewDisplay, llNoInternetDisplayView, llNoUnvisibleFriendViewDisplay,
          rvUnvisibleUserListViewDisplay);
    }
    // Turns the numeric id into its resource name, so the message reads like Missing required view
    // with ID: package:id/llAddBuddyViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
