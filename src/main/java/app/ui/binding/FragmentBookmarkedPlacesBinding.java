/*
 * Holds typed references to the views of the fragment_bookmarked_places layout, so callers read
 * fields instead of repeating id lookups. A binding comes from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or from calling bind directly on a view tree
 * that is already inflated. bind resolves six child views by id in a fixed order and returns a
 * binding only when it finds each of them. Otherwise it throws, naming the resource of the first
 * id that was not found. The constructor sets every field once, and all fields are final.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBookmarkedPlacesBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the root view to RelativeLayout only after
   * the six lookups succeed, so a layout whose root has another type fails with ClassCastException
   * at that point.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final ImageView ivAddPlaceDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final LinearLayout llNotSavedLocationViewDisplay;

  @NonNull
  public final RecyclerView rvSavedPlacesContainer;

  @NonNull
  public final TextView tvSavedPlaceEmptyViewDisplay;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees each
   * argument was actually found in the layout.
   */
  public FragmentBookmarkedPlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull ImageView ivAddPlaceDisplay,
      @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull LinearLayout llNotSavedLocationViewDisplay,
      @NonNull RecyclerView rvSavedPlacesContainer,
      @NonNull TextView tvSavedPlaceEmptyViewDisplay) {
    this.root = rootView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.ivAddPlaceDisplay = ivAddPlaceDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llNotSavedLocationViewDisplay = llNotSavedLocationViewDisplay;
    this.rvSavedPlacesContainer = rvSavedPlacesContainer;
    this.tvSavedPlaceEmptyViewDisplay = tvSavedPlaceEmptyViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the parent only supplies layout
   * params; the root is then added by hand. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentBookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmarked_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkedPlacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the return and falls through to the throw
    // below, with id still holding the id that failed. The lookups run in the order written, so
    // when several views are missing only the first one is reported.
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.ivAddPlaceDisplay;
      ImageView ivAddPlaceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaceDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.llNotSavedLocationViewDisplay;
      LinearLayout llNotSavedLocationViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llNotSavedLocationViewDisplay == null) {
        break missingId;
      }

      id = R.id.rvSavedPlacesContainer;
      RecyclerView rvSavedPlacesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPlacesContainer == null) {
        break missingId;
      }

      id = R.id.tvSavedPlaceEmptyViewDisplay;
      TextView tvSavedPlaceEmptyViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPlaceEmptyViewDisplay == null) {
        break missingId;
      }

      // The cast happens here, after all six lookups succeed, so a root of the wrong type is
      // reported only when every child exists.
      return new FragmentBookmarkedPlacesBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          ivAddPlaceDisplay, llNoInternetDisplayView, llNotSavedLocationViewDisplay,
          rvSavedPlacesContainer, tvSavedPlaceEmptyViewDisplay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name string, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
