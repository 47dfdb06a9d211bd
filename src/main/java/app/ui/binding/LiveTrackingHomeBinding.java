/*
 * Holds typed references to the views of the fragment_live_tracking_home layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which resolves thirteen required child views by id and passes them with the root to the
 * constructor. If any lookup comes back null, bind stops at that view and throws instead of
 * returning a partly filled binding. The fields are final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LiveTrackingHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind fills it by casting the passed view to RelativeLayout,
   * and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cvAddFriendViewDisplay;

  @NonNull
  public final ImageView imgCompassViewDisplay;

  @NonNull
  public final ImageView imgMapTypeViewDisplay;

  @NonNull
  public final ImageView imgViewCurrentLocationViewDisplay;

  @NonNull
  public final ImageView imgZoneAlertViewDisplay;

  @NonNull
  public final ImageView ivAddFriendViewDisplay;

  @NonNull
  public final LinearLayout llDirectViewDisplay;

  @NonNull
  public final LinearLayout lltypeAndLocationViewDisplay;

  @NonNull
  public final RecyclerView rvFriendsListViewDisplay;

  @NonNull
  public final TextView tvKiloMeterViewDisplay;

  /**
   * Found by the resource id zoom_controls; the underscore id becomes the camel-case field name,
   * just as zoom_in becomes zoomIn below.
   */
  @NonNull
  public final LinearLayout zoomControls;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Stores each view as given with no checks of its own; bind only calls this after every child
   * lookup came back non-null.
   */
  public LiveTrackingHomeBinding(@NonNull RelativeLayout root,
      @NonNull CardView cvAddFriendViewDisplay, @NonNull ImageView imgCompassViewDisplay,
      @NonNull ImageView imgMapTypeViewDisplay, @NonNull ImageView imgViewCurrentLocationViewDisplay,
      @NonNull ImageView imgZoneAlertViewDisplay, @NonNull ImageView ivAddFriendViewDisplay,
      @NonNull LinearLayout llDirectViewDisplay, @NonNull LinearLayout lltypeAndLocationViewDisplay,
      @NonNull RecyclerView rvFriendsListViewDisplay, @NonNull TextView tvKiloMeterViewDisplay,
      @NonNull LinearLayout zoomControls, @NonNull ImageButton zoomIn,
      @NonNull ImageButton zoomOut) {
    this.root = root;
    this.cvAddFriendViewDisplay = cvAddFriendViewDisplay;
    this.imgCompassViewDisplay = imgCompassViewDisplay;
    this.imgMapTypeViewDisplay = imgMapTypeViewDisplay;
    this.imgViewCurrentLocationViewDisplay = imgViewCurrentLocationViewDisplay;
    this.imgZoneAlertViewDisplay = imgZoneAlertViewDisplay;
    this.ivAddFriendViewDisplay = ivAddFriendViewDisplay;
    this.llDirectViewDisplay = llDirectViewDisplay;
    this.lltypeAndLocationViewDisplay = lltypeAndLocationViewDisplay;
    this.rvFriendsListViewDisplay = rvFriendsListViewDisplay;
    this.tvKiloMeterViewDisplay = tvKiloMeterViewDisplay;
    this.zoomControls = zoomControls;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the new view tree is
   * left detached for the caller to place.
   */
  @NonNull
  public static LiveTrackingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by hand below so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_live_tracking_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first null, so the exception names
   * only the first missing view even if several are absent; rootView must itself be a
   * RelativeLayout or the cast before construction fails.
   */
  @NonNull
  public static LiveTrackingHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the view that was not found.
    missingId: {
      id = R.id.cvAddFriendViewDisplay;
      CardView cvAddFriendViewDisplay = ViewBindings.findChildViewById(rootView, R.id.cvAddFriendViewDisplay);
      if (cvAddFriendViewDisplay == null) {
        break missingId;
      }

      id = R.id.imgCompassViewDisplay;
      ImageView imgCompassViewDisplay = ViewBindings.findChildViewById(rootView, R.id.imgCompassViewDisplay);
      if (imgCompassViewDisplay == null) {
        break missingId;
      }

      id = R.id.imgMapTypeViewDisplay;
      ImageView imgMapTypeViewDisplay = ViewBindings.findChildViewById(rootView, R.id.imgMapTypeViewDisplay);
      if (imgMapTypeViewDisplay == null) {
        break missingId;
      }

      id = R.id.imgViewCurrentLocationViewDisplay;
      ImageView imgViewCurrentLocationViewDisplay = ViewBindings.findChildViewById(rootView, R.id.imgViewCurrentLocationViewDisplay);
      if (imgViewCurrentLocationViewDisplay == null) {
        break missingId;
      }

      id = R.id.imgZoneAlertViewDisplay;
      ImageView imgZoneAlertViewDisplay = ViewBindings.findChildViewById(rootView, R.id.imgZoneAlertViewDisplay);
      if (imgZoneAlertViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivAddFriendViewDisplay;
      ImageView ivAddFriendViewDisplay = ViewBindings.findChildViewById(rootView, R.id.ivAddFriendViewDisplay);
      if (ivAddFriendViewDisplay == null) {
        break missingId;
      }

      id = R.id.llDirectViewDisplay;
      LinearLayout llDirectViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llDirectViewDisplay);
      if (llDirectViewDisplay == null) {
        break missingId;
      }

      id = R.id.lltypeAndLocationViewDisplay;
      LinearLayout lltypeAndLocationViewDisplay = ViewBindings.findChildViewById(rootView, R.id.lltypeAndLocationViewDisplay);
      if (lltypeAndLocationViewDisplay == null) {
        break missingId;
      }

      id = R.id.rvFriendsListViewDisplay;
      RecyclerView rvFriendsListViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rvFriendsListViewDisplay);
      if (rvFriendsListViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvKiloMeterViewDisplay;
      TextView tvKiloMeterViewDisplay = ViewBindings.findChildViewById(rootView, R.id.tvKiloMeterViewDisplay);
      if (tvKiloMeterViewDisplay == null) {
        break missingId;
      }

      id = R.id.zoom_controls;
      LinearLayout zoomControls = ViewBindings.findChildViewById(rootView, R.id.zoom_controls);
      if (zoomControls == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageButton zoomIn = ViewBindings.findChildViewById(rootView, R.id.zoom_in);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageButton zoomOut = ViewBindings.findChildViewById(rootView, R.id.zoom_out);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself is cast rather than
      // looked up, since it is the layout's top view.
      return new LiveTrackingHomeBinding((RelativeLayout) rootView, cvAddFriendViewDisplay,
          imgCompassViewDisplay, imgMapTypeViewDisplay, imgViewCurrentLocationViewDisplay,
          imgZoneAlertViewDisplay, ivAddFriendViewDisplay, llDirectViewDisplay,
          lltypeAndLocationViewDisplay, rvFriendsListViewDisplay, tvKiloMeterViewDisplay,
          zoomControls, zoomIn, zoomOut);
    }
    // Turns the numeric id into its full resource name, so a missing zoom_in yields a name ending
    // in id/zoom_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
