/*
 * Binds the activity_location_log layout: an adsView, a back image, a not-found LinearLayout, a
 * toolbar and a RecyclerView inside a RelativeLayout root. Both inflate overloads end in bind,
 * which finds five children by id and reuses the root as mainLayoutContainerViewDisplay. It
 * returns a binding only when all five are present and throws a NullPointerException naming the
 * first missing id otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class LocationLogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Required like the other children: a layout without adsView makes bind throw instead of
   * returning a binding.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llHistoryNotFoundViewDisplay;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvLocationHistoryViewDisplay;

  /**
   * Copies each reference into a final field; validation happens only in bind.
   */
  public LocationLogBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout llHistoryNotFoundViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull RecyclerView rvLocationHistoryViewDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llHistoryNotFoundViewDisplay = llHistoryNotFoundViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvLocationHistoryViewDisplay = rvLocationHistoryViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters declared on the root in XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, keeping the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_location_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to that view's id.
    missingId: {
      // Checked first, so a layout missing adsView reports it even if later views are also
      // missing.
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llHistoryNotFoundViewDisplay;
      LinearLayout llHistoryNotFoundViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryNotFoundViewDisplay == null) {
        break missingId;
      }

      // Taken from rootView directly, so this step cannot fail and leaves id unchanged.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvLocationHistoryViewDisplay;
      RecyclerView rvLocationHistoryViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationHistoryViewDisplay == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LocationLogBinding((RelativeLayout) rootView, adsView, ivBackViewDisplay,
          llHistoryNotFoundViewDisplay, mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay,
          rvLocationHistoryViewDisplay);
    }
    // For example, if llHistoryNotFoundViewDisplay is absent, the exception message ends with a
    // name of the form package:id/llHistoryNotFoundViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
