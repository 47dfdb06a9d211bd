/*
 * Holds the views of one row_layout_location_log item: an ImageView, two LinearLayouts and four
 * TextViews under a RelativeLayout root. inflate builds the row, and bind looks up its seven
 * children by id in the order the constructor takes them. The first absent child stops binding
 * with a NullPointerException that names it. Because bind accepts an existing view, a row that is
 * already inflated can be bound again to recover its fields without inflating it again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LocationLogRowBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView ivTravelHistoryViewDisplay;

  @NonNull public final LinearLayout llLineViewDisplay;

  @NonNull public final LinearLayout llMainTravelViewDisplay;

  @NonNull public final TextView tvCityStateCountryViewDisplay;

  @NonNull public final TextView tvHistoryCountViewDisplay;

  @NonNull public final TextView tvLocationAddressViewDisplay;

  @NonNull public final TextView tvLocationTimeViewDisplay;

  /**
   * Keeps exactly the views passed in. It neither checks them nor confirms they sit under
   * rootView; only bind ensures that.
   */
  public LocationLogRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTravelHistoryViewDisplay, @NonNull LinearLayout llLineViewDisplay,
      @NonNull LinearLayout llMainTravelViewDisplay,
      @NonNull TextView tvCityStateCountryViewDisplay,
      @NonNull TextView tvHistoryCountViewDisplay,
      @NonNull TextView tvLocationAddressViewDisplay,
      @NonNull TextView tvLocationTimeViewDisplay) {
    this.rootView = rootView;
    this.ivTravelHistoryViewDisplay = ivTravelHistoryViewDisplay;
    this.llLineViewDisplay = llLineViewDisplay;
    this.llMainTravelViewDisplay = llMainTravelViewDisplay;
    this.tvCityStateCountryViewDisplay = tvCityStateCountryViewDisplay;
    this.tvHistoryCountViewDisplay = tvHistoryCountViewDisplay;
    this.tvLocationAddressViewDisplay = tvLocationAddressViewDisplay;
    this.tvLocationTimeViewDisplay = tvLocationTimeViewDisplay;
  }

  /**
   * Returns the RelativeLayout the binding was built with, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull public static LocationLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static LocationLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against the
    // parent type, while the actual add is left to attachToParent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.row_layout_location_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static LocationLogRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id naming that view. For example, a missing
    // tvHistoryCountViewDisplay is reported even if the two TextViews looked up after it are also
    // missing.
    missingId: {
      id = R.id.ivTravelHistoryViewDisplay;
      // If a view with this id is not an ImageView, the cast throws ClassCastException rather than
      // the missing-view error.
      ImageView ivTravelHistoryViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTravelHistoryViewDisplay == null) {
        break missingId;
      }

      id = R.id.llLineViewDisplay;
      LinearLayout llLineViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLineViewDisplay == null) {
        break missingId;
      }

      id = R.id.llMainTravelViewDisplay;
      LinearLayout llMainTravelViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainTravelViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvCityStateCountryViewDisplay;
      TextView tvCityStateCountryViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityStateCountryViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvHistoryCountViewDisplay;
      TextView tvHistoryCountViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCountViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvLocationAddressViewDisplay;
      TextView tvLocationAddressViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddressViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvLocationTimeViewDisplay;
      TextView tvLocationTimeViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTimeViewDisplay == null) {
        break missingId;
      }

      // Built only when all seven views were found. The cast requires the row's root to be a
      // RelativeLayout.
      return new LocationLogRowBinding((RelativeLayout) rootView, ivTravelHistoryViewDisplay,
          llLineViewDisplay, llMainTravelViewDisplay, tvCityStateCountryViewDisplay,
          tvHistoryCountViewDisplay, tvLocationAddressViewDisplay, tvLocationTimeViewDisplay);
    }
    // The message carries the full resource name of the one id that failed, taken from id as it
    // stood at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
