/*
 * Holds typed references to the views of R.layout.activity_save_live_location. That layout has a
 * RelativeLayout root, an ad view, cancel and save buttons, a CountryCodePicker, and three inputs
 * for location name, note and phone number. It also has address and mobile texts, a toolbar, a
 * back icon, an arrow and a plain View. inflate builds the layout and passes its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind resolves the thirteen child
 * views in order and throws a NullPointerException with the first missing id, so it only returns
 * an instance once every view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.hbb20.CountryCodePicker;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class SaveLiveLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to RelativeLayout, so a layout root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final Button btnCancelViewDisplayAction;

  @NonNull
  public final Button btnSaveViewDisplayAction;

  @NonNull
  public final CountryCodePicker ccpViewDisplay;

  @NonNull
  public final EditText etLocationNameInputViewDisplay;

  @NonNull
  public final EditText etNoteInputViewDisplay;

  @NonNull
  public final EditText etPhoneNumberInputViewDisplay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final TextView tvAddressViewDisplay;

  @NonNull
  public final TextView tvMobile;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  public SaveLiveLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull Button btnCancelViewDisplayAction,
      @NonNull Button btnSaveViewDisplayAction, @NonNull CountryCodePicker ccpViewDisplay,
      @NonNull EditText etLocationNameInputViewDisplay, @NonNull EditText etNoteInputViewDisplay,
      @NonNull EditText etPhoneNumberInputViewDisplay, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull TextView tvAddressViewDisplay, @NonNull TextView tvMobile, @NonNull View view) {
    // The constructor assigns fields only and does no lookup or null check; bind does both before
    // calling it.
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancelViewDisplayAction = btnCancelViewDisplayAction;
    this.btnSaveViewDisplayAction = btnSaveViewDisplayAction;
    this.ccpViewDisplay = ccpViewDisplay;
    this.etLocationNameInputViewDisplay = etLocationNameInputViewDisplay;
    this.etNoteInputViewDisplay = etNoteInputViewDisplay;
    this.etPhoneNumberInputViewDisplay = etPhoneNumberInputViewDisplay;
    this.ivArrow = ivArrow;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvAddressViewDisplay = tvAddressViewDisplay;
    this.tvMobile = tvMobile;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveLiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so layout params come from the inflater alone and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The inflater still uses parent to build layout params and
    // returns the layout root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_save_live_location, parent, false);
    // If attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveLiveLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is updated before each lookup. A break therefore leaves it holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.adsView;
      // The lookup covers only the descendants of rootView and returns null when nothing matches.
      // The cast to the local's type means a view of the wrong class throws ClassCastException
      // instead of breaking out of the block.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancelViewDisplayAction;
      Button btnCancelViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.btnSaveViewDisplayAction;
      Button btnSaveViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.ccpViewDisplay;
      // The phone input's country selection comes from this picker, a separate view from
      // etPhoneNumberInputViewDisplay, and both must be present for bind to succeed.
      CountryCodePicker ccpViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ccpViewDisplay == null) {
        break missingId;
      }

      id = R.id.etLocationNameInputViewDisplay;
      EditText etLocationNameInputViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (etLocationNameInputViewDisplay == null) {
        break missingId;
      }

      id = R.id.etNoteInputViewDisplay;
      EditText etNoteInputViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (etNoteInputViewDisplay == null) {
        break missingId;
      }

      id = R.id.etPhoneNumberInputViewDisplay;
      EditText etPhoneNumberInputViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberInputViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.tvAddressViewDisplay;
      TextView tvAddressViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups are non-null.
      return new SaveLiveLocationBinding((RelativeLayout) rootView, adsView,
          btnCancelViewDisplayAction, btnSaveViewDisplayAction, ccpViewDisplay,
          etLocationNameInputViewDisplay, etNoteInputViewDisplay, etPhoneNumberInputViewDisplay,
          ivArrow, ivBackViewDisplay, rlToolbarViewSetUpDisplay, tvAddressViewDisplay, tvMobile,
          view);
    }
    // For example, with ivArrow missing, id is R.id.ivArrow and the message ends with a resource
    // name of the form package:id/ivArrow. The lookups after ivArrow are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
