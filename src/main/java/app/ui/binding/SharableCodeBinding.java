/*
 * Wraps the inflated activity_sharable_code layout in one object with typed references to its
 * views. inflate builds the tree and hands it to bind, which looks up each required child below
 * the root in declaration order. bind builds the instance only after every lookup has returned a
 * view. The first absent id ends the lookups, and the exception that follows names that resource.
 * All fields are final, so a binding always points at the one tree it was created from.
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
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class SharableCodeBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. The cast in bind requires the layout's top element to be
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivCopyViewDisplay;

  @NonNull
  public final ImageView ivFacebookViewDisplay;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivInstagramViewDisplay;

  @NonNull
  public final ImageView ivTwitterViewDisplay;

  @NonNull
  public final ImageView ivWhatsappViewDisplay;

  @NonNull
  public final LinearLayout llAddFriends;

  @NonNull
  public final LinearLayout llCodeContainerViewDisplay;

  @NonNull
  public final LinearLayout llShareCodeViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final TextView tvCodeViewDisplay;

  @NonNull
  public final TextView tvMyCodeViewDisplay;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found for this id must be that
   * class or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  @NonNull
  public final TextView txtViewDisplay;

  /**
   * Assigns each argument to its matching field without any checks. The argument order must match
   * the order used in the call at the end of bind.
   */
  public SharableCodeBinding(@NonNull RelativeLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull ImageView ivCopyViewDisplay,
      @NonNull ImageView ivFacebookViewDisplay, @NonNull ImageView ivHelp,
      @NonNull ImageView ivInstagramViewDisplay, @NonNull ImageView ivTwitterViewDisplay,
      @NonNull ImageView ivWhatsappViewDisplay, @NonNull LinearLayout llAddFriends,
      @NonNull LinearLayout llCodeContainerViewDisplay, @NonNull LinearLayout llShareCodeViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull TextView tvCodeViewDisplay,
      @NonNull TextView tvMyCodeViewDisplay, @NonNull AppCompatTextView tvToolbarTitleViewDisplay,
      @NonNull TextView txtViewDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivCopyViewDisplay = ivCopyViewDisplay;
    this.ivFacebookViewDisplay = ivFacebookViewDisplay;
    this.ivHelp = ivHelp;
    this.ivInstagramViewDisplay = ivInstagramViewDisplay;
    this.ivTwitterViewDisplay = ivTwitterViewDisplay;
    this.ivWhatsappViewDisplay = ivWhatsappViewDisplay;
    this.llAddFriends = llAddFriends;
    this.llCodeContainerViewDisplay = llCodeContainerViewDisplay;
    this.llShareCodeViewDisplay = llShareCodeViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvCodeViewDisplay = tvCodeViewDisplay;
    this.tvMyCodeViewDisplay = tvMyCodeViewDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
    this.txtViewDisplay = txtViewDisplay;
  }

  /**
   * Gives back the root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static SharableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the new root itself; with true it would return the
    // parent and the binding would wrap the wrong view.
    View root = inflater.inflate(R.layout.activity_sharable_code, parent, false);
    // Adding the root manually keeps the returned value pointing at the new root; attachToParent
    // set to true needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on failure the variable names exactly the child
   * that was not found, and no later child is searched for.
   */
  @NonNull
  public static SharableCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from this label jumps past the return to the lines that build the error; the String
    // declared below reuses the name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivCopyViewDisplay;
      ImageView ivCopyViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivFacebookViewDisplay;
      ImageView ivFacebookViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivInstagramViewDisplay;
      ImageView ivInstagramViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivTwitterViewDisplay;
      ImageView ivTwitterViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivWhatsappViewDisplay;
      ImageView ivWhatsappViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappViewDisplay == null) {
        break missingId;
      }

      id = R.id.llAddFriends;
      LinearLayout llAddFriends = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddFriends == null) {
        break missingId;
      }

      id = R.id.llCodeContainerViewDisplay;
      LinearLayout llCodeContainerViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCodeContainerViewDisplay == null) {
        break missingId;
      }

      id = R.id.llShareCodeViewDisplay;
      LinearLayout llShareCodeViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.tvCodeViewDisplay;
      TextView tvCodeViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvMyCodeViewDisplay;
      TextView tvMyCodeViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      id = R.id.txtViewDisplay;
      TextView txtViewDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewDisplay == null) {
        break missingId;
      }

      // Reached only after all seventeen views are in hand; the root is cast here and not checked
      // earlier.
      return new SharableCodeBinding((RelativeLayout) rootView, adsView, ivBackViewDisplay,
          ivCopyViewDisplay, ivFacebookViewDisplay, ivHelp, ivInstagramViewDisplay,
          ivTwitterViewDisplay, ivWhatsappViewDisplay, llAddFriends, llCodeContainerViewDisplay,
          llShareCodeViewDisplay, rlToolbarViewSetUpDisplay, tvCodeViewDisplay, tvMyCodeViewDisplay,
          tvToolbarTitleViewDisplay, txtViewDisplay);
    }
    // Example: if ivHelp is absent, the lookups from adsView through ivFacebookViewDisplay succeed
    // and id is R.id.ivHelp. The message then ends with id/ivHelp, and ivInstagramViewDisplay and
    // the later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, an unchecked type, so inflate callers get it without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
