/*
 * Binds the activity_splash_screen layout, whose root is a LinearLayout, to typed fields. bind
 * checks five children by id and reuses the root as rlMainViewDisplay. The first missing child
 * aborts with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageView ivAppIconViewDisplay;

  @NonNull
  public final LinearLayout llMainContainerViewDisplay;

  /**
   * Refers to the root LinearLayout itself, not to a separate child; rootView and this field hold
   * the same object.
   */
  @NonNull
  public final LinearLayout rlMainViewDisplay;

  @NonNull
  public final TextView tvLocationTrackerViewDisplay;

  @NonNull
  public final TextView tvSubLocationTrackerViewDisplay;

  /**
   * Assigns references only; the NonNull annotations are not enforced at runtime, so nulls passed
   * here would be stored as is.
   */
  public ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull ImageView ivAppIconViewDisplay,
      @NonNull LinearLayout llMainContainerViewDisplay, @NonNull LinearLayout rlMainViewDisplay,
      @NonNull TextView tvLocationTrackerViewDisplay,
      @NonNull TextView tvSubLocationTrackerViewDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.ivAppIconViewDisplay = ivAppIconViewDisplay;
    this.llMainContainerViewDisplay = llMainContainerViewDisplay;
    this.rlMainViewDisplay = rlMainViewDisplay;
    this.tvLocationTrackerViewDisplay = tvLocationTrackerViewDisplay;
    this.tvSubLocationTrackerViewDisplay = tvSubLocationTrackerViewDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets layout parameters be generated from the parent while
    // the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true flag with a null parent fails on addView, so parent must be supplied whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Updated before every search; after a break it identifies exactly which required view was
    // absent.
    int id;
    missingId: {
      id = R.id.adsView;
      // The lookup searches only below the root, so an id placed on the root view itself would not
      // be found here.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, R.id.adsView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ivAppIconViewDisplay;
      ImageView ivAppIconViewDisplay = ViewBindings.findChildViewById(rootView, R.id.ivAppIconViewDisplay);
      if (ivAppIconViewDisplay == null) {
        break missingId;
      }

      id = R.id.llMainContainerViewDisplay;
      LinearLayout llMainContainerViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llMainContainerViewDisplay);
      if (llMainContainerViewDisplay == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step has no id to record and cannot trigger the
      // missing-view error; a non-LinearLayout root fails here with ClassCastException instead.
      LinearLayout rlMainViewDisplay = (LinearLayout) rootView;

      id = R.id.tvLocationTrackerViewDisplay;
      TextView tvLocationTrackerViewDisplay = ViewBindings.findChildViewById(rootView, R.id.tvLocationTrackerViewDisplay);
      if (tvLocationTrackerViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvSubLocationTrackerViewDisplay;
      TextView tvSubLocationTrackerViewDisplay = ViewBindings.findChildViewById(rootView, R.id.tvSubLocationTrackerViewDisplay);
      if (tvSubLocationTrackerViewDisplay == null) {
        break missingId;
      }

      // Only reached when all five child lookups returned views.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, adsView, ivAppIconViewDisplay,
          llMainContainerViewDisplay, rlMainViewDisplay, tvLocationTrackerViewDisplay,
          tvSubLocationTrackerViewDisplay);
    }
    // Example: if tvSubLocationTrackerViewDisplay alone is missing, the four earlier checks pass,
    // id holds its id, and the exception message names package:id/tvSubLocationTrackerViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
