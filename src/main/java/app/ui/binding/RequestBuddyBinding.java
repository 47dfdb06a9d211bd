/*
 * Binds the views of the activity_request_buddy layout, rooted in a RelativeLayout, to typed final
 * fields. Inflating hands the new tree to bind, which looks up eleven children by id and throws a
 * NullPointerException naming the first one absent. When all are found, bind passes them with the
 * root to the constructor. mainLayoutContainerViewDisplay is never looked up, so root and that
 * field hold the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class RequestBuddyBinding implements ViewBinding {
  /**
   * Same object as mainLayoutContainerViewDisplay; both come from the single rootView passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llAddFriends;

  @NonNull
  public final LinearLayout llAddFriends2;

  @NonNull
  public final LinearLayout llNoFriendRequestViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvFriendRequestViewDisplay;

  @NonNull
  public final TextView tvEmptyFriendRequestViewDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Stores each argument unchecked. bind passes rootView both as the first argument and as
   * mainLayoutContainerViewDisplay.
   */
  public RequestBuddyBinding(@NonNull RelativeLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout llAddFriends, @NonNull LinearLayout llAddFriends2,
      @NonNull LinearLayout llNoFriendRequestViewDisplay,
      @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull RecyclerView rvFriendRequestViewDisplay,
      @NonNull TextView tvEmptyFriendRequestViewDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.root = rootView;
    this.adsView = adsView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llAddFriends = llAddFriends;
    this.llAddFriends2 = llAddFriends2;
    this.llNoFriendRequestViewDisplay = llNoFriendRequestViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvFriendRequestViewDisplay = rvFriendRequestViewDisplay;
    this.tvEmptyFriendRequestViewDisplay = tvEmptyFriendRequestViewDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static RequestBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, the view bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_request_buddy, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree missing only llNoInternetDisplayView passes the first six lookups, leaves id
   * at R.id.llNoInternetDisplayView, and throws before rootView is ever cast. A tree with every
   * child but a root that is not a RelativeLayout instead fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static RequestBuddyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block and skips the return, so the code after it runs only on failure.
    missingId: {
      id = R.id.adsView;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view there carries the id.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llAddFriends;
      LinearLayout llAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriends == null) {
        break missingId;
      }

      id = R.id.llAddFriends2;
      LinearLayout llAddFriends2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriends2 == null) {
        break missingId;
      }

      id = R.id.llNoFriendRequestViewDisplay;
      LinearLayout llNoFriendRequestViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llNoFriendRequestViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      // The root view itself is the main container.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      // Lookups resume after the root cast, so a root of the wrong type has already thrown
      // ClassCastException before this point, with no resource name in the message.
      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvFriendRequestViewDisplay;
      RecyclerView rvFriendRequestViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendRequestViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvEmptyFriendRequestViewDisplay;
      TextView tvEmptyFriendRequestViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFriendRequestViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      // Repeats the cast already made for mainLayoutContainerViewDisplay, so by this point it
      // cannot fail.
      return new RequestBuddyBinding((RelativeLayout) rootView, adsView,
          btnTryAgainViewDisplayAction, ivBackViewDisplay, llAddFriends, llAddFriends2,
          llNoFriendRequestViewDisplay, llNoInternetDisplayView, mainLayoutContainerViewDisplay,
          rlToolbarViewSetUpDisplay, rvFriendRequestViewDisplay,
          tvEmptyFriendRequestViewDisplay, tvToolbarTitleViewDisplay);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
