/*
 * Wraps the inflated activity_bookmarked_places layout in one object that holds typed references
 * to its views, so callers need no repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind can also be called directly on a tree that is already inflated. It
 * resolves each required child by id in a fixed order and then builds the instance through the
 * constructor. Every field is final and set once, and the first child that cannot be found stops
 * the binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class BookmarkedPlacesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose top element has
   * another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final Button btnSaveLocationViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivSavedPlacesViewDisplay;

  @NonNull
  public final LinearLayout llCopyViewDisplay;

  @NonNull
  public final LinearLayout llLocationInfoViewDisplay;

  @NonNull
  public final LinearLayout llShareViewDisplay;

  /**
   * Holds the same object as rootView: bind assigns the root itself here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final TextView tvAddressViewDisplay;

  @NonNull
  public final TextView tvLatitudeViewDisplay;

  @NonNull
  public final TextView tvLongitudeViewDisplay;

  @NonNull
  public final LinearLayout zoomControls;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null before calling this.
   */
  public BookmarkedPlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull Button btnSaveLocationViewDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull ImageView ivSavedPlacesViewDisplay,
      @NonNull LinearLayout llCopyViewDisplay, @NonNull LinearLayout llLocationInfoViewDisplay,
      @NonNull LinearLayout llShareViewDisplay, @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull TextView tvAddressViewDisplay,
      @NonNull TextView tvLatitudeViewDisplay, @NonNull TextView tvLongitudeViewDisplay,
      @NonNull LinearLayout zoomControls, @NonNull ImageButton zoomIn,
      @NonNull ImageButton zoomOut) {
    this.rootView = rootView;
    this.adsViewBnner = adsViewBnner;
    this.btnSaveLocationViewDisplay = btnSaveLocationViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivSavedPlacesViewDisplay = ivSavedPlacesViewDisplay;
    this.llCopyViewDisplay = llCopyViewDisplay;
    this.llLocationInfoViewDisplay = llLocationInfoViewDisplay;
    this.llShareViewDisplay = llShareViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvAddressViewDisplay = tvAddressViewDisplay;
    this.tvLatitudeViewDisplay = tvLatitudeViewDisplay;
    this.tvLongitudeViewDisplay = tvLongitudeViewDisplay;
    this.zoomControls = zoomControls;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Returns the same instance that was passed to bind, which is the top of the tree the other
   * fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params for the root,
   * and the root is attached nowhere.
   */
  @NonNull
  public static BookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bookmarked_places, parent, false);
    // Attaching by hand keeps the result of bind wrapping the new root; passing true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts each found view to its field type, so an id that names a view of another class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static BookmarkedPlacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.adsViewBnner;
      IkmWidgetAdView adsViewBnner = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.btnSaveLocationViewDisplay;
      Button btnSaveLocationViewDisplay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocationViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivSavedPlacesViewDisplay;
      ImageView ivSavedPlacesViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSavedPlacesViewDisplay == null) {
        break missingId;
      }

      id = R.id.llCopyViewDisplay;
      LinearLayout llCopyViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCopyViewDisplay == null) {
        break missingId;
      }

      id = R.id.llLocationInfoViewDisplay;
      LinearLayout llLocationInfoViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocationInfoViewDisplay == null) {
        break missingId;
      }

      id = R.id.llShareViewDisplay;
      LinearLayout llShareViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareViewDisplay == null) {
        break missingId;
      }

      // No lookup is made and id is not changed, because the root itself serves as this container;
      // it can never be the view reported as missing.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.tvAddressViewDisplay;
      TextView tvAddressViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvLatitudeViewDisplay;
      TextView tvLatitudeViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvLongitudeViewDisplay;
      TextView tvLongitudeViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeViewDisplay == null) {
        break missingId;
      }

      id = R.id.zoom_controls;
      LinearLayout zoomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomControls == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageButton zoomIn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageButton zoomOut = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as mainLayoutContainerViewDisplay.
      return new BookmarkedPlacesBinding((RelativeLayout) rootView, adsViewBnner,
          btnSaveLocationViewDisplay, ivBackViewDisplay, ivSavedPlacesViewDisplay, llCopyViewDisplay,
          llLocationInfoViewDisplay, llShareViewDisplay, mainLayoutContainerViewDisplay,
          rlToolbarViewSetUpDisplay, tvAddressViewDisplay, tvLatitudeViewDisplay,
          tvLongitudeViewDisplay, zoomControls, zoomIn, zoomOut);
    }
    // Example: if zoom_in is absent, the earlier lookups succeed, id equals R.id.zoom_in here, and
    // getResourceName gives the package:id/zoom_in form, so the message shows the resource name
    // and not the field name zoomIn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through either inflate overload to their caller
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
