/*
 * Holds direct references to the views of the activity_group_invite_code layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the hierarchy and hands its
 * root to bind. bind looks up each required child by id, casts the root to LinearLayout and passes
 * everything to the constructor. bind can also be called on a view inflated elsewhere. All fields
 * are final and set once, so a binding is a fixed snapshot of one inflated view tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class GroupInviteCodeBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind sets it by casting the view it was given, so that view
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivCopyViewDisplay;

  @NonNull
  public final ImageView ivFacebookViewDisplay;

  @NonNull
  public final ImageView ivInstagramViewDisplay;

  @NonNull
  public final ImageView ivTwitterViewDisplay;

  @NonNull
  public final ImageView ivWhatsappViewDisplay;

  @NonNull
  public final LinearLayout llCircleCodeContainer;

  @NonNull
  public final LinearLayout llShareCodeViewDisplay;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both instead of
   * looking this one up by id.
   */
  @NonNull
  public final LinearLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final TextView tvCircleCodeViewDisplay;

  @NonNull
  public final TextView tvGroupCodeViewDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  @NonNull
  public final TextView txtViewDisplay;

  /**
   * Stores the views as given without checking them; bind verifies each one before calling this,
   * so direct callers must supply non-null views themselves.
   */
  public GroupInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull ImageView ivCopyViewDisplay,
      @NonNull ImageView ivFacebookViewDisplay, @NonNull ImageView ivInstagramViewDisplay,
      @NonNull ImageView ivTwitterViewDisplay, @NonNull ImageView ivWhatsappViewDisplay,
      @NonNull LinearLayout llCircleCodeContainer, @NonNull LinearLayout llShareCodeViewDisplay,
      @NonNull LinearLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull TextView tvCircleCodeViewDisplay,
      @NonNull TextView tvGroupCodeViewDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay, @NonNull TextView txtViewDisplay) {
    this.rootView = rootView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivCopyViewDisplay = ivCopyViewDisplay;
    this.ivFacebookViewDisplay = ivFacebookViewDisplay;
    this.ivInstagramViewDisplay = ivInstagramViewDisplay;
    this.ivTwitterViewDisplay = ivTwitterViewDisplay;
    this.ivWhatsappViewDisplay = ivWhatsappViewDisplay;
    this.llCircleCodeContainer = llCircleCodeContainer;
    this.llShareCodeViewDisplay = llShareCodeViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvCircleCodeViewDisplay = tvCircleCodeViewDisplay;
    this.tvGroupCodeViewDisplay = tvGroupCodeViewDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
    this.txtViewDisplay = txtViewDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached;
   * the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static GroupInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for parent
    // while still returning the inflated root, not parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_group_invite_code, parent, false);
    // Attaching by hand gives the same result as an attached inflate but keeps the new root as the
    // value passed on; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInviteCodeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception.
    int id;
    // Each lookup reassigns id before running, so id holds the first absent view in this order; if
    // tvCircleCodeViewDisplay and txtViewDisplay are both missing, only tvCircleCodeViewDisplay is
    // reported.
    missingId: {
      id = R.id.ivBackViewDisplay;
      // findChildViewById is generic, so assigning to a typed local inserts a cast; a view with
      // this id but another class fails with ClassCastException rather than the missing-view
      // message.
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivCopyViewDisplay;
      ImageView ivCopyViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivFacebookViewDisplay;
      ImageView ivFacebookViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivInstagramViewDisplay;
      ImageView ivInstagramViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivTwitterViewDisplay;
      ImageView ivTwitterViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivWhatsappViewDisplay;
      ImageView ivWhatsappViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappViewDisplay == null) {
        break missingId;
      }

      id = R.id.llCircleCodeContainer;
      LinearLayout llCircleCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCircleCodeContainer == null) {
        break missingId;
      }

      id = R.id.llShareCodeViewDisplay;
      LinearLayout llShareCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llShareCodeViewDisplay == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a non-LinearLayout root throws ClassCastException
      // before the remaining lookups run.
      LinearLayout mainLayoutContainerViewDisplay = (LinearLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.tvCircleCodeViewDisplay;
      TextView tvCircleCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvGroupCodeViewDisplay;
      TextView tvGroupCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      id = R.id.txtViewDisplay;
      TextView txtViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDisplay == null) {
        break missingId;
      }

      return new GroupInviteCodeBinding((LinearLayout) rootView, ivBackViewDisplay, ivCopyViewDisplay,
          ivFacebookViewDisplay, ivInstagramViewDisplay, ivTwitterViewDisplay, ivWhatsappViewDisplay,
          llCircleCodeContainer, llShareCodeViewDisplay, mainLayoutContainerViewDisplay,
          rlToolbarViewSetUpDisplay, tvCircleCodeViewDisplay, tvGroupCodeViewDisplay,
          tvToolbarTitleViewDisplay, txtViewDisplay);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // text such as id/txtViewDisplay instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported by throwing, so a binding is never returned with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
