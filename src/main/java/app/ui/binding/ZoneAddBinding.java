/*
 * Gathers the zone-add screen's fourteen views in one object: the name and search fields, the seek
 * bar, the add button, the header, the toolbar and the adsViewBnner view. Inflate builds the
 * layout unattached, optionally adds it to a parent, and passes its root to bind. Bind resolves
 * thirteen children by id in declaration order, and the ConstraintLayout root fills the remaining
 * field. Unlike the guide screen, mainLayoutContainerViewDisplay here is a descendant found by its
 * own id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ZoneAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The cast in bind requires that the view declared under R.id.adsViewBnner is an IkmWidgetAdView
   * or a subclass of it.
   */
  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final Button btnAddZoneView;

  @NonNull
  public final EditText etSearchLocationView;

  @NonNull
  public final EditText etZoneNameView;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBarView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivCompassLayoutViewDisplay;

  @NonNull
  public final ImageView ivSearchVIew;

  @NonNull
  public final LinearLayout llHeaderViewDisplay;

  @NonNull
  public final LinearLayout llZoneDetailsView;

  /**
   * Resolved by id inside the ConstraintLayout root, so it is a different object from root. Layout
   * changes made to it do not reach the toolbar or other views outside it.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Assigns the fields as given. Only bind checks that each one exists and has the declared type.
   */
  public ZoneAddBinding(@NonNull ConstraintLayout root, @NonNull IkmWidgetAdView adsViewBnner,
      @NonNull Button btnAddZoneView, @NonNull EditText etSearchLocationView,
      @NonNull EditText etZoneNameView, @NonNull IndicatorSeekBar indicatorSeekBarView,
      @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull ImageView ivCompassLayoutViewDisplay, @NonNull ImageView ivSearchVIew,
      @NonNull LinearLayout llHeaderViewDisplay, @NonNull LinearLayout llZoneDetailsView,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.root = root;
    this.adsViewBnner = adsViewBnner;
    this.btnAddZoneView = btnAddZoneView;
    this.etSearchLocationView = etSearchLocationView;
    this.etZoneNameView = etZoneNameView;
    this.indicatorSeekBarView = indicatorSeekBarView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivCompassLayoutViewDisplay = ivCompassLayoutViewDisplay;
    this.ivSearchVIew = ivSearchVIew;
    this.llHeaderViewDisplay = llHeaderViewDisplay;
    this.llZoneDetailsView = llZoneDetailsView;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZoneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the screen root rather than parent, and parent, if
    // present, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_zone_add, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, in which case parent must be non-null for
      // addView to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneAddBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    // The checks run in the order written, and a break at any step skips every later lookup. For
    // example, if etZoneNameView is missing, indicatorSeekBarView and the rest are never searched
    // for.
    missingId: {
      id = R.id.adsViewBnner;
      IkmWidgetAdView adsViewBnner = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }
      id = R.id.btnAddZoneView;
      Button btnAddZoneView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddZoneView == null) {
        break missingId;
      }
      id = R.id.etSearchLocationView;
      EditText etSearchLocationView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocationView == null) {
        break missingId;
      }
      id = R.id.etZoneNameView;
      EditText etZoneNameView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etZoneNameView == null) {
        break missingId;
      }
      id = R.id.indicatorSeekBarView;
      // Throws ClassCastException if the view under this id is not an IndicatorSeekBar, even when
      // the id itself is present.
      IndicatorSeekBar indicatorSeekBarView = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBarView == null) {
        break missingId;
      }
      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }
      id = R.id.ivCompassLayoutViewDisplay;
      ImageView ivCompassLayoutViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompassLayoutViewDisplay == null) {
        break missingId;
      }
      id = R.id.ivSearchVIew;
      ImageView ivSearchVIew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchVIew == null) {
        break missingId;
      }
      id = R.id.llHeaderViewDisplay;
      LinearLayout llHeaderViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderViewDisplay == null) {
        break missingId;
      }
      id = R.id.llZoneDetailsView;
      LinearLayout llZoneDetailsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZoneDetailsView == null) {
        break missingId;
      }
      // The resource id is main_layout_container_view_display, not the camel-case form used by the
      // field. Renaming the field leaves this lookup unchanged.
      id = R.id.main_layout_container_view_display;
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutContainerViewDisplay == null) {
        break missingId;
      }
      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }
      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all thirteen lookups have
      // succeeded.
      return new ZoneAddBinding((ConstraintLayout) rootView, adsViewBnner, btnAddZoneView,
          etSearchLocationView, etZoneNameView, indicatorSeekBarView, ivBackViewDisplay,
          ivCompassLayoutViewDisplay, ivSearchVIew, llHeaderViewDisplay, llZoneDetailsView,
          mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay, tvToolbarTitleViewDisplay);
    }
    // getResourceName turns the stored id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException carrying that name. A caller never
    // receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
