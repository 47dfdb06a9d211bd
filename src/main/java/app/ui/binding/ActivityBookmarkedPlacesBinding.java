/*
 * Holds typed references to the views of the activity_bookmarked_places_list layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id, treats the root as a RelativeLayout,
 * and passes every reference to the constructor. The first required child that cannot be found
 * stops binding with a NullPointerException naming its id. getRoot returns the same top-level view
 * that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class ActivityBookmarkedPlacesBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it is given to RelativeLayout, so a
   * root of any other type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final ImageView ivAddPlaceDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llHeaderViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final LinearLayout llNotSavedLocationViewDisplay;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child by
   * id.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvSavedPlacesContainer;

  @NonNull
  public final TextView tvSavedPlaceEmptyViewDisplay;

  /**
   * Stores each reference exactly as given. The NonNull annotations only guide tools and nothing
   * is checked at runtime, so bind is what guarantees that every argument was actually found.
   */
  public ActivityBookmarkedPlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull ImageView ivAddPlaceDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull LinearLayout llHeaderViewDisplay,
      @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull LinearLayout llNotSavedLocationViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull RecyclerView rvSavedPlacesContainer,
      @NonNull TextView tvSavedPlaceEmptyViewDisplay) {
    this.rootView = rootView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.ivAddPlaceDisplay = ivAddPlaceDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llHeaderViewDisplay = llHeaderViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llNotSavedLocationViewDisplay = llNotSavedLocationViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvSavedPlacesContainer = rvSavedPlacesContainer;
    this.tvSavedPlaceEmptyViewDisplay = tvSavedPlaceEmptyViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs; passing parent still lets layout parameters
    // be generated to suit it.
    View root = inflater.inflate(R.layout.activity_bookmarked_places_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkedPlacesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it holds the id of the view that was
    // missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error
    // below; the method returns normally only when all ten child lookups succeed.
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      // findChildViewById searches beneath the root for the id and yields null when nothing
      // matches, which is the case each check below catches.
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, R.id.btnTryAgainViewDisplayAction);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.ivAddPlaceDisplay;
      ImageView ivAddPlaceDisplay = ViewBindings.findChildViewById(rootView, R.id.ivAddPlaceDisplay);
      if (ivAddPlaceDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, R.id.ivBackViewDisplay);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llHeaderViewDisplay;
      LinearLayout llHeaderViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llHeaderViewDisplay);
      if (llHeaderViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, R.id.llNoInternetDisplayView);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.llNotSavedLocationViewDisplay;
      LinearLayout llNotSavedLocationViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llNotSavedLocationViewDisplay);
      if (llNotSavedLocationViewDisplay == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself; there is no id to
      // report if it were wrong.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, R.id.rlToolbarViewSetUpDisplay);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvSavedPlacesContainer;
      RecyclerView rvSavedPlacesContainer = ViewBindings.findChildViewById(rootView, R.id.rvSavedPlacesContainer);
      if (rvSavedPlacesContainer == null) {
        break missingId;
      }

      id = R.id.tvSavedPlaceEmptyViewDisplay;
      TextView tvSavedPlaceEmptyViewDisplay = ViewBindings.findChildViewById(rootView, R.id.tvSavedPlaceEmptyViewDisplay);
      if (tvSavedPlaceEmptyViewDisplay == null) {
        break missingId;
      }

      return new ActivityBookmarkedPlacesBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          ivAddPlaceDisplay, ivBackViewDisplay, llHeaderViewDisplay, llNoInternetDisplayView,
          llNotSavedLocationViewDisplay, mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay,
          rvSavedPlacesContainer, tvSavedPlaceEmptyViewDisplay);
    }
    // Example: if the first five views are found but llNotSavedLocationViewDisplay is absent, id
    // still holds that view's id, getResourceName turns it into a name of the form
    // package:id/llNotSavedLocationViewDisplay, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
