/*
 * Holds typed references to the views of R.layout.activity_area_alert. That layout has a
 * ConstraintLayout root, an ad view, a header and toolbar, back and add icons, a zone
 * RecyclerView, a retry button, and panels and texts for no internet and no saved zone. Callers
 * usually go through inflate, which builds the layout and hands its root to bind, but bind also
 * works on a root inflated elsewhere. bind looks up the twelve child views by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so any instance it returns
 * has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class AreaAlertBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns. bind casts the passed view to ConstraintLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final ImageView ivAddZoneViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llHeaderViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final LinearLayout llNotSavedLocationViewDisplay;

  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvZoneListViewDisplay;

  @NonNull
  public final TextView tvNoAnyZoneSaved;

  @NonNull
  public final TextView tvSavedPlaceEmptyViewDisplay;

  public AreaAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull Button btnTryAgainViewDisplayAction,
      @NonNull ImageView ivAddZoneViewDisplay, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout llHeaderViewDisplay, @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull LinearLayout llNotSavedLocationViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull RecyclerView rvZoneListViewDisplay,
      @NonNull TextView tvNoAnyZoneSaved, @NonNull TextView tvSavedPlaceEmptyViewDisplay) {
    // The constructor only stores what it is given and checks nothing, because the null checks
    // happen in bind before this call.
    this.rootView = rootView;
    this.adsViewBnner = adsViewBnner;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.ivAddZoneViewDisplay = ivAddZoneViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llHeaderViewDisplay = llHeaderViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.llNotSavedLocationViewDisplay = llNotSavedLocationViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvZoneListViewDisplay = rvZoneListViewDisplay;
    this.tvNoAnyZoneSaved = tvNoAnyZoneSaved;
    this.tvSavedPlaceEmptyViewDisplay = tvSavedPlaceEmptyViewDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached to anything and is inflated
    // without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when attachToParent is true. Passing
    // parent still lets the inflater build layout params for it. inflate then returns the layout
    // root rather than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_area_alert, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of the block,
    // id still holds that view's id for the error message below.
    missingId: {
      id = R.id.adsViewBnner;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null if no descendant has the id or if rootView is not a ViewGroup. The result
      // is cast to the declared type, so a view of the wrong type gives a ClassCastException
      // rather than null.
      IkmWidgetAdView adsViewBnner = ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.ivAddZoneViewDisplay;
      ImageView ivAddZoneViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddZoneViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llHeaderViewDisplay;
      LinearLayout llHeaderViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderViewDisplay == null) {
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

      // This field is the one whose name differs from its layout id. The id is
      // main_layout_container_view_display, so renaming either side needs care.
      id = R.id.main_layout_container_view_display;
      RelativeLayout mainLayoutContainerViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutContainerViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvZoneListViewDisplay;
      RecyclerView rvZoneListViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvZoneListViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvNoAnyZoneSaved;
      TextView tvNoAnyZoneSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnyZoneSaved == null) {
        break missingId;
      }

      id = R.id.tvSavedPlaceEmptyViewDisplay;
      TextView tvSavedPlaceEmptyViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPlaceEmptyViewDisplay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new AreaAlertBinding((ConstraintLayout) rootView, adsViewBnner,
          btnTryAgainViewDisplayAction, ivAddZoneViewDisplay, ivBackViewDisplay,
          llHeaderViewDisplay, llNoInternetDisplayView, llNotSavedLocationViewDisplay,
          mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay, rvZoneListViewDisplay,
          tvNoAnyZoneSaved, tvSavedPlaceEmptyViewDisplay);
    }
    // For example, if rvZoneListViewDisplay is absent, the lookups after it never run and id
    // equals R.id.rvZoneListViewDisplay. getResourceName then yields a name of the form
    // package:id/rvZoneListViewDisplay, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
