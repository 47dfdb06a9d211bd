/*
 * Holds typed references to the views of the activity_home layout: the root, two ad views, a map
 * view, a scroll view and a set of buttons, image views, text views and containers. A binding
 * comes from inflate, which inflates the layout and hands its root to bind, or from calling bind
 * on an existing view tree. bind looks up each child by id in a fixed order and throws with the
 * resource name of the first one it does not find. The root view fills two fields, root and
 * llMainContainerView, so both point to one object. The constructor sets every field once, and all
 * fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.MapView;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout root that getRoot returns. bind passes the cast root for this field and for
   * llMainContainerView, so the two fields hold the same view.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The two ad views share the IkmWidgetAdView type and differ only by their ids, so code using
   * them must pick the field by name.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  /**
   * AppCompatButton, unlike the plain Button in btnTryAgainViewDisplayAction. bind assigns the
   * generic lookup result to a typed local, so the view found at this id must be that class at
   * runtime or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLocateView;

  @NonNull
  public final AppCompatButton btnRateUsViewDisplay;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final LinearLayout homeOptionsView;

  @NonNull
  public final ImageView ivChatView;

  /**
   * The five star image views are five separate fields, not a collection. bind fetches them in the
   * order five, four, one, three, two rather than in numeric order.
   */
  @NonNull
  public final ImageView ivFiveStarViewDisplay;

  @NonNull
  public final ImageView ivFourStarViewDisplay;

  @NonNull
  public final ImageView ivNotificationViewDisplay;

  @NonNull
  public final ImageView ivOneStarViewDisplay;

  @NonNull
  public final ImageView ivSettingViewDisplay;

  @NonNull
  public final ImageView ivThreeStarViewDisplay;

  @NonNull
  public final ImageView ivTwoStarViewDisplay;

  @NonNull
  public final LinearLayout llAddFriendView;

  /**
   * Typed RelativeLayout despite the ll prefix. The field type follows the view class in the
   * layout, not the name, and a mismatch would fail in bind.
   */
  @NonNull
  public final RelativeLayout llChatWithYourFriendsView;

  @NonNull
  public final LinearLayout llLocationNearByView;

  /**
   * bind does not look this up by id; it fills the field with the root view itself, so it is
   * identical to root.
   */
  @NonNull
  public final RelativeLayout llMainContainerView;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final LinearLayout llRealTimeLocationView;

  @NonNull
  public final LinearLayout llRealTimeLocationViewContainer;

  @NonNull
  public final LinearLayout llSavedPlacesView;

  @NonNull
  public final LinearLayout llShareMySecurityCodeView;

  @NonNull
  public final LinearLayout llYourUserListView;

  @NonNull
  public final LinearLayout llZoneAlertView;

  /**
   * The binding only holds this MapView reference. Nothing here creates, starts or stops the map,
   * so its lifecycle has to be handled by whoever owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlAppbarNotificationView;

  @NonNull
  public final RelativeLayout rlChatNotificationSetupView;

  @NonNull
  public final RelativeLayout rlRateUsMainView;

  @NonNull
  public final RelativeLayout rlToolbarLayout;

  @NonNull
  public final RelativeLayout rlUserListNotificationView;

  @NonNull
  public final ScrollView svMainView;

  /**
   * The view at this id must be an AppCompatTextView at runtime, as must the one in
   * tvRatingDialogTitle, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBestViewDisplay;

  /**
   * One of three separate notification-count text views, each found under its own id. Writing to
   * one leaves the other two unchanged.
   */
  @NonNull
  public final TextView tvChatNotificationCountView;

  @NonNull
  public final TextView tvNotificationCountAppBarView;

  @NonNull
  public final TextView tvNotificationCountView;

  @NonNull
  public final AppCompatTextView tvRatingDialogTitle;

  /**
   * Takes all 38 views by position. Several parameters of the same type sit next to each other,
   * such as the eight ImageView arguments, so swapping two of them still compiles and silently
   * binds the wrong views.
   */
  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull AppCompatButton btnLocateView,
      @NonNull AppCompatButton btnRateUsViewDisplay, @NonNull Button btnTryAgainViewDisplayAction,
      @NonNull LinearLayout homeOptionsView, @NonNull ImageView ivChatView,
      @NonNull ImageView ivFiveStarViewDisplay, @NonNull ImageView ivFourStarViewDisplay,
      @NonNull ImageView ivNotificationViewDisplay, @NonNull ImageView ivOneStarViewDisplay,
      @NonNull ImageView ivSettingViewDisplay, @NonNull ImageView ivThreeStarViewDisplay,
      @NonNull ImageView ivTwoStarViewDisplay, @NonNull LinearLayout llAddFriendView,
      @NonNull RelativeLayout llChatWithYourFriendsView,
      @NonNull LinearLayout llLocationNearByView, @NonNull RelativeLayout llMainContainerView,
      @NonNull LinearLayout llNoInternetDisplayView, @NonNull LinearLayout llRealTimeLocationView,
      @NonNull LinearLayout llRealTimeLocationViewContainer,
      @NonNull LinearLayout llSavedPlacesView, @NonNull LinearLayout llShareMySecurityCodeView,
      @NonNull LinearLayout llYourUserListView, @NonNull LinearLayout llZoneAlertView,
      @NonNull MapView mapView, @NonNull RelativeLayout rlAppbarNotificationView,
      @NonNull RelativeLayout rlChatNotificationSetupView,
      @NonNull RelativeLayout rlRateUsMainView, @NonNull RelativeLayout rlToolbarLayout,
      @NonNull RelativeLayout rlUserListNotificationView, @NonNull ScrollView svMainView,
      @NonNull AppCompatTextView tvBestViewDisplay, @NonNull TextView tvChatNotificationCountView,
      @NonNull TextView tvNotificationCountAppBarView, @NonNull TextView tvNotificationCountView,
      @NonNull AppCompatTextView tvRatingDialogTitle) {
    this.root = rootView;
    this.adsView = adsView;
    this.adsViewBnner = adsViewBnner;
    this.btnLocateView = btnLocateView;
    this.btnRateUsViewDisplay = btnRateUsViewDisplay;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.homeOptionsView = homeOptionsView;
    this.ivChatView = ivChatView;
    this.ivFiveStarViewDisplay = ivFiveStarViewDisplay;
    this.ivFourStarViewDisplay = ivFourStarViewDisplay;
    this.ivNotificationViewDisplay = ivNotificationViewDisplay;
    this.ivOneStarViewDisplay = ivOneStarViewDisplay;
    this.ivSettingViewDisplay = ivSettingViewDisplay;
    this.ivThreeStarViewDisplay = ivThreeStarViewDisplay;
    this.ivTwoStarViewDisplay = ivTwoStarViewDisplay;
    this.llAddFriendView = llAddFriendView;
    this.llChatWithYourFriendsView = llChatWithYourFriendsView;
    this.llLocationNearByView = llLocationNearByView;
    this.llMainContainerView = llMainContainerView;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llRealTimeLocationView = llRealTimeLocationView;
    this.llRealTimeLocationViewContainer = llRealTimeLocationViewContainer;
    this.llSavedPlacesView = llSavedPlacesView;
    this.llShareMySecurityCodeView = llShareMySecurityCodeView;
    this.llYourUserListView = llYourUserListView;
    this.llZoneAlertView = llZoneAlertView;
    this.mapView = mapView;
    this.rlAppbarNotificationView = rlAppbarNotificationView;
    this.rlChatNotificationSetupView = rlChatNotificationSetupView;
    this.rlRateUsMainView = rlRateUsMainView;
    this.rlToolbarLayout = rlToolbarLayout;
    this.rlUserListNotificationView = rlUserListNotificationView;
    this.svMainView = svMainView;
    this.tvBestViewDisplay = tvBestViewDisplay;
    this.tvChatNotificationCountView = tvChatNotificationCountView;
    this.tvNotificationCountAppBarView = tvNotificationCountAppBarView;
    this.tvNotificationCountView = tvNotificationCountView;
    this.tvRatingDialogTitle = tvRatingDialogTitle;
  }

  /**
   * Returns the root stored by the constructor, which is the same object as llMainContainerView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens by hand afterwards.
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an activity_home tree that is already inflated. rootView must be a
   * RelativeLayout and must contain every looked-up id, or this throws.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw below, with
    // id holding the id that failed. Lookups run top to bottom, so when several views are missing
    // only the earliest is named.
    missingId: {
      // The first id checked. If the layout lacks it, the message names this id even when other
      // views are also missing.
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsViewBnner;
      IkmWidgetAdView adsViewBnner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.btnLocateView;
      AppCompatButton btnLocateView = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateView == null) {
        break missingId;
      }

      id = R.id.btnRateUsViewDisplay;
      AppCompatButton btnRateUsViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUsViewDisplay == null) {
        break missingId;
      }

      // This id and llNoInternetDisplayView also appear in the bookmarked-places binding. Each
      // lookup searches only this rootView, so the two bindings never share these views.
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.homeOptionsView;
      LinearLayout homeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (homeOptionsView == null) {
        break missingId;
      }

      id = R.id.ivChatView;
      ImageView ivChatView = ViewBindings.findChildViewById(rootView, id);
      if (ivChatView == null) {
        break missingId;
      }

      // The star lookups follow alphabetical field order, so a layout missing several stars
      // reports the five-star view before the one-star view.
      id = R.id.ivFiveStarViewDisplay;
      ImageView ivFiveStarViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveStarViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivFourStarViewDisplay;
      ImageView ivFourStarViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivFourStarViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivNotificationViewDisplay;
      ImageView ivNotificationViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivOneStarViewDisplay;
      ImageView ivOneStarViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivOneStarViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivSettingViewDisplay;
      ImageView ivSettingViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivThreeStarViewDisplay;
      ImageView ivThreeStarViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeStarViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivTwoStarViewDisplay;
      ImageView ivTwoStarViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoStarViewDisplay == null) {
        break missingId;
      }

      id = R.id.llAddFriendView;
      LinearLayout llAddFriendView = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendView == null) {
        break missingId;
      }

      // Declared as a RelativeLayout here, so if the layout holds a LinearLayout at this id, the
      // typed assignment fails with ClassCastException rather than returning null.
      id = R.id.llChatWithYourFriendsView;
      RelativeLayout llChatWithYourFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (llChatWithYourFriendsView == null) {
        break missingId;
      }

      id = R.id.llLocationNearByView;
      LinearLayout llLocationNearByView = ViewBindings.findChildViewById(rootView, id);
      if (llLocationNearByView == null) {
        break missingId;
      }

      // The root view itself is the main container.
      RelativeLayout llMainContainerView = (RelativeLayout) rootView;

      // rootView was already cast to RelativeLayout just above, with no id lookup. A root of
      // another type throws ClassCastException before the remaining lookups run, so views missing
      // from here on go unreported. The cast also leaves id unchanged.
      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.llRealTimeLocationView;
      LinearLayout llRealTimeLocationView = ViewBindings.findChildViewById(rootView, id);
      if (llRealTimeLocationView == null) {
        break missingId;
      }

      id = R.id.llRealTimeLocationViewContainer;
      LinearLayout llRealTimeLocationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRealTimeLocationViewContainer == null) {
        break missingId;
      }

      id = R.id.llSavedPlacesView;
      LinearLayout llSavedPlacesView = ViewBindings.findChildViewById(rootView, id);
      if (llSavedPlacesView == null) {
        break missingId;
      }

      id = R.id.llShareMySecurityCodeView;
      LinearLayout llShareMySecurityCodeView = ViewBindings.findChildViewById(rootView, id);
      if (llShareMySecurityCodeView == null) {
        break missingId;
      }

      id = R.id.llYourUserListView;
      LinearLayout llYourUserListView = ViewBindings.findChildViewById(rootView, id);
      if (llYourUserListView == null) {
        break missingId;
      }

      id = R.id.llZoneAlertView;
      LinearLayout llZoneAlertView = ViewBindings.findChildViewById(rootView, id);
      if (llZoneAlertView == null) {
        break missingId;
      }

      // Found like any other child. Finding it does not create or start the map.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlAppbarNotificationView;
      RelativeLayout rlAppbarNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (rlAppbarNotificationView == null) {
        break missingId;
      }

      id = R.id.rlChatNotificationSetupView;
      RelativeLayout rlChatNotificationSetupView = ViewBindings.findChildViewById(rootView, id);
      if (rlChatNotificationSetupView == null) {
        break missingId;
      }

      id = R.id.rlRateUsMainView;
      RelativeLayout rlRateUsMainView = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUsMainView == null) {
        break missingId;
      }

      id = R.id.rlToolbarLayout;
      RelativeLayout rlToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarLayout == null) {
        break missingId;
      }

      id = R.id.rlUserListNotificationView;
      RelativeLayout rlUserListNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (rlUserListNotificationView == null) {
        break missingId;
      }

      // The scroll view is a separate child, not the root, so the root RelativeLayout can hold
      // views that sit outside the scrolling area.
      id = R.id.svMainView;
      ScrollView svMainView = ViewBindings.findChildViewById(rootView, id);
      if (svMainView == null) {
        break missingId;
      }

      id = R.id.tvBestViewDisplay;
      AppCompatTextView tvBestViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvBestViewDisplay == null) {
        break missingId;
      }

      // The three notification-count text views that follow use three distinct ids, so each can be
      // missing on its own and is reported by its own name.
      id = R.id.tvChatNotificationCountView;
      TextView tvChatNotificationCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotificationCountView == null) {
        break missingId;
      }

      id = R.id.tvNotificationCountAppBarView;
      TextView tvNotificationCountAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCountAppBarView == null) {
        break missingId;
      }

      id = R.id.tvNotificationCountView;
      TextView tvNotificationCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCountView == null) {
        break missingId;
      }

      id = R.id.tvRatingDialogTitle;
      AppCompatTextView tvRatingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDialogTitle == null) {
        break missingId;
      }

      // llMainContainerView is passed twice, as the root argument and as its own field, so both
      // fields end up pointing to the same view.
      return new HomeBinding(llMainContainerView, adsView, adsViewBnner, btnLocateView,
          btnRateUsViewDisplay, btnTryAgainViewDisplayAction, homeOptionsView, ivChatView,
          ivFiveStarViewDisplay, ivFourStarViewDisplay, ivNotificationViewDisplay,
          ivOneStarViewDisplay, ivSettingViewDisplay, ivThreeStarViewDisplay, ivTwoStarViewDisplay,
          llAddFriendView, llChatWithYourFriendsView, llLocationNearByView, llMainContainerView,
          llNoInternetDisplayView, llRealTimeLocationView, llRealTimeLocationViewContainer,
          llSavedPlacesView, llShareMySecurityCodeView, llYourUserListView, llZoneAlertView,
          mapView, rlAppbarNotificationView, rlChatNotificationSetupView, rlRateUsMainView,
          rlToolbarLayout, rlUserListNotificationView, svMainView, tvBestViewDisplay,
          tvChatNotificationCountView, tvNotificationCountAppBarView, tvNotificationCountView,
          tvRatingDialogTitle);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName turns it into the full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
