/*
 * Holds typed references to the views of the group-creation layout so callers avoid repeated id
 * lookups. The inflate methods build the layout and pass its root to bind, or a caller can pass an
 * already inflated root to bind directly. bind looks up each required child by id, then either
 * builds the binding or throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class NewGroupCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final Button btnCreateNewCircleViewDisplay;

  @NonNull
  public final EditText etCircleNameViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  /**
   * Stores the views as given without checking them; bind is the path that looks each one up and
   * rejects a null before calling here.
   */
  public NewGroupCreationBinding(@NonNull LinearLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull Button btnCreateNewCircleViewDisplay,
      @NonNull EditText etCircleNameViewDisplay, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCreateNewCircleViewDisplay = btnCreateNewCircleViewDisplay;
    this.etCircleNameViewDisplay = etCircleNameViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGroupCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGroupCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; the explicit
    // addView below does any attaching, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_new_group_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGroupCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // shared error path with id still holding the id that failed.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCreateNewCircleViewDisplay;
      Button btnCreateNewCircleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewCircleViewDisplay == null) {
        break missingId;
      }

      id = R.id.etCircleNameViewDisplay;
      EditText etCircleNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (etCircleNameViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      // Not looked up: this field is the root itself, so it and rootView point to the same
      // LinearLayout.
      LinearLayout mainLayoutContainerViewDisplay = (LinearLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      return new NewGroupCreationBinding((LinearLayout) rootView, adsView,
          btnCreateNewCircleViewDisplay, etCircleNameViewDisplay, ivBackViewDisplay,
          mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay);
    }
    // Turns the numeric id into its full resource name, of the form
    // package:id/btnCreateNewCircleViewDisplay, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
