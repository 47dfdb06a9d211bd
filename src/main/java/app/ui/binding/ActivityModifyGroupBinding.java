/*
 * Gives the group-editing layout one object with typed final fields for its toolbar, back icon,
 * name text field, PinView and update button. The inflate overloads build the layout from its
 * resource and pass the root to bind. bind finds each child by id, stops at the first id that
 * finds no view and throws, and otherwise calls the constructor. The root is a LinearLayout and
 * fills both rootView and mainLayoutContainerViewDisplay.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chaos.view.PinView;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/**
 * Instances come from bind, which calls the constructor only after every required child has been
 * found.
 */
public final class ActivityModifyGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateGroupNameViewDisplay;

  @NonNull
  public final EditText etGroupNameViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  /**
   * This is the same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final PinView pinOtherCodeViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Assigns each argument to its field with no checks of its own.
   */
  public ActivityModifyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateGroupNameViewDisplay, @NonNull EditText etGroupNameViewDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout mainLayoutContainerViewDisplay,
      @NonNull PinView pinOtherCodeViewDisplay, @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.rootView = rootView;
    this.btnUpdateGroupNameViewDisplay = btnUpdateGroupNameViewDisplay;
    this.etGroupNameViewDisplay = etGroupNameViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.pinOtherCodeViewDisplay = pinOtherCodeViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params for the root, because attachToRoot is
    // false here.
    View root = inflater.inflate(R.layout.activity_modify_group, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityModifyGroupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnUpdateGroupNameViewDisplay;
      Button btnUpdateGroupNameViewDisplay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateGroupNameViewDisplay == null) {
        break missingId;
      }

      id = R.id.etGroupNameViewDisplay;
      EditText etGroupNameViewDisplay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etGroupNameViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      // No lookup happens here; a root that is not a LinearLayout throws a ClassCastException at
      // this cast.
      LinearLayout mainLayoutContainerViewDisplay = (LinearLayout) rootView;

      id = R.id.pinOtherCodeViewDisplay;
      PinView pinOtherCodeViewDisplay = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (pinOtherCodeViewDisplay == null) {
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

      // The second cast of the same root gives rootView, so both root-typed fields point at one
      // view.
      return new ActivityModifyGroupBinding((LinearLayout) rootView, btnUpdateGroupNameViewDisplay,
          etGroupNameViewDisplay, ivBackViewDisplay, mainLayoutContainerViewDisplay,
          pinOtherCodeViewDisplay, rlToolbarViewSetUpDisplay, tvToolbarTitleViewDisplay);
    }
    // id still holds the value set just before the failed lookup; for example, if only the PinView
    // is absent, the message names R.id.pinOtherCodeViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the missing resource name, not a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
