/*
 * Holds final references to the views of the activity_user_feedback layout, whose root is a
 * RelativeLayout. inflate builds the hierarchy and hands the root to bind. bind resolves six
 * children by id in a fixed order and takes the root itself by cast. It constructs the binding
 * only when no child is missing. The adsView field uses a view class from an imported SDK, so the
 * layout must declare that class for its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class UserFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed RelativeLayout, so the view passed to bind must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatButton btnSubmitFeedbackViewDisplay;

  @NonNull
  public final AppCompatEditText etFeedbackViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout linMainContainer;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlMainViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  /**
   * Stores the arguments without checks; bind is what ensures none of them is null.
   */
  public UserFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull AppCompatButton btnSubmitFeedbackViewDisplay,
      @NonNull AppCompatEditText etFeedbackViewDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull LinearLayout linMainContainer,
      @NonNull RelativeLayout rlMainViewDisplay, @NonNull RelativeLayout rlToolbarViewSetUpDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnSubmitFeedbackViewDisplay = btnSubmitFeedbackViewDisplay;
    this.etFeedbackViewDisplay = etFeedbackViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.linMainContainer = linMainContainer;
    this.rlMainViewDisplay = rlMainViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attachToRoot stays false, so the returned view is
    // the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    // Adding by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception.
    int id;
    // Order matters for the message: adsView is looked up first, so if the ad view and the submit
    // button are both missing, the exception names adsView.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedbackViewDisplay;
      AppCompatButton btnSubmitFeedbackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedbackViewDisplay == null) {
        break missingId;
      }

      id = R.id.etFeedbackViewDisplay;
      AppCompatEditText etFeedbackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.linMainContainer;
      LinearLayout linMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (linMainContainer == null) {
        break missingId;
      }

      // Not looked up by id; a root of another class throws ClassCastException here, before
      // rlToolbarViewSetUpDisplay is checked.
      RelativeLayout rlMainViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      return new UserFeedbackBinding((RelativeLayout) rootView, adsView, btnSubmitFeedbackViewDisplay,
          etFeedbackViewDisplay, ivBackViewDisplay, linMainContainer, rlMainViewDisplay,
          rlToolbarViewSetUpDisplay);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
