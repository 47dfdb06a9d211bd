/*
 * Wraps the view tree of R.layout.activity_live_location, exposing its ConstraintLayout root and
 * eighteen required children as final fields. inflate builds the tree and hands it to bind, which
 * checks each id in a fixed order and constructs the binding only when all eighteen are found. The
 * field types come from the typed assignments in bind, not from the names: drawerLayout and
 * rlHeader are LinearLayouts, and llDarkBg is a RelativeLayout. Two resource ids, drawer_layout
 * and fr_bannerViewDisplay, are snake case and are held in camel-case fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class LiveLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Bound from R.id.drawer_layout and typed LinearLayout. Changing the view's type in the layout
   * also requires changing this field, the constructor parameter and the typed local in bind.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout frBannerViewDisplay;

  @NonNull
  public final ImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivDropdownIcon;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llAddFriends;

  @NonNull
  public final LinearLayout llCreateGroup;

  /**
   * Typed RelativeLayout by bind, unlike the other fields whose names begin with ll, which are all
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llDarkBg;

  @NonNull
  public final LinearLayout llFabFriends;

  @NonNull
  public final LinearLayout llFabGroup;

  @NonNull
  public final LinearLayout llHandleDropdownClick;

  @NonNull
  public final LinearLayout llJoinGroup;

  /**
   * Typed LinearLayout by bind, so callers get LinearLayout APIs here, not RelativeLayout ones.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView toolbarText;

  /**
   * Takes nineteen views in the order bind passes them. Eight parameters are LinearLayouts and
   * four are ImageViews, so swapping two arguments of the same type still compiles but puts the
   * wrong views into the fields.
   */
  public LiveLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout drawerLayout, @NonNull FrameLayout flFragment,
      @NonNull FrameLayout frBannerViewDisplay, @NonNull ImageView ivBackViewDisplay,
      @NonNull ImageView ivCreate, @NonNull ImageView ivDropdownIcon, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llAddFriends, @NonNull LinearLayout llCreateGroup,
      @NonNull RelativeLayout llDarkBg, @NonNull LinearLayout llFabFriends,
      @NonNull LinearLayout llFabGroup, @NonNull LinearLayout llHandleDropdownClick,
      @NonNull LinearLayout llJoinGroup, @NonNull LinearLayout rlHeader,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.adsViewBnner = adsViewBnner;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.flFragment = flFragment;
    this.frBannerViewDisplay = frBannerViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivCreate = ivCreate;
    this.ivDropdownIcon = ivDropdownIcon;
    this.ivHelp = ivHelp;
    this.llAddFriends = llAddFriends;
    this.llCreateGroup = llCreateGroup;
    this.llDarkBg = llDarkBg;
    this.llFabFriends = llFabFriends;
    this.llFabGroup = llFabGroup;
    this.llHandleDropdownClick = llHandleDropdownClick;
    this.llJoinGroup = llJoinGroup;
    this.rlHeader = rlHeader;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root that has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order, and the first absent id ends the block, so only one missing view
    // is reported per call. For example, if both ivHelp and llJoinGroup are absent, the break
    // happens at ivHelp, the lookups after it never run, and the message names ivHelp.
    missingId: {
      id = R.id.adsViewBnner;
      // findChildViewById is generic, so each typed assignment here casts the result. A view of
      // the wrong type throws ClassCastException rather than the missing-view error.
      IkmWidgetAdView adsViewBnner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The resource entry is drawer_layout. The field holding it is drawerLayout.
      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // The resource entry is fr_bannerViewDisplay. The field holding it is frBannerViewDisplay.
      id = R.id.fr_bannerViewDisplay;
      FrameLayout frBannerViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (frBannerViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      ImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ivDropdownIcon;
      ImageView ivDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownIcon == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llAddFriends;
      LinearLayout llAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriends == null) {
        break missingId;
      }

      id = R.id.llCreateGroup;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.llDarkBg;
      // The view found under R.id.llDarkBg must be a RelativeLayout; any other type makes this
      // assignment throw ClassCastException.
      RelativeLayout llDarkBg = ViewBindings.findChildViewById(rootView, id);
      if (llDarkBg == null) {
        break missingId;
      }

      id = R.id.llFabFriends;
      LinearLayout llFabFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFabFriends == null) {
        break missingId;
      }

      id = R.id.llFabGroup;
      LinearLayout llFabGroup = ViewBindings.findChildViewById(rootView, id);
      if (llFabGroup == null) {
        break missingId;
      }

      id = R.id.llHandleDropdownClick;
      LinearLayout llHandleDropdownClick = ViewBindings.findChildViewById(rootView, id);
      if (llHandleDropdownClick == null) {
        break missingId;
      }

      id = R.id.llJoinGroup;
      LinearLayout llJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (llJoinGroup == null) {
        break missingId;
      }

      // The view under R.id.rlHeader must be a LinearLayout for this assignment to succeed.
      id = R.id.rlHeader;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LiveLocationBinding((ConstraintLayout) rootView, adsViewBnner,
          bottomNavigationView, drawerLayout, flFragment, frBannerViewDisplay, ivBackViewDisplay,
          ivCreate, ivDropdownIcon, ivHelp, llAddFriends, llCreateGroup, llDarkBg, llFabFriends,
          llFabGroup, llHandleDropdownClick, llJoinGroup, rlHeader, toolbarText);
    }
    // getResourceName yields the full package:type/entry name of the id from the failed lookup, so
    // a missing drawer_layout is reported with the entry drawer_layout, not the field name
    // drawerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
