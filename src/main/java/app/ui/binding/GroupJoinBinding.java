/*
 * Binds the views of the activity_group_join layout, including a PinView and a join button, to
 * final fields. inflate builds the hierarchy and passes its root to bind. bind fetches the ten
 * required children by id in a fixed order and stops at the first absent one. Only after all ten
 * are found does it call the constructor. No other field refers to the root, so rootView is the
 * only reference to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class GroupJoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting, so the view passed to bind must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivFacebookViewDisplay;

  @NonNull
  public final ImageView ivInstagramViewDisplay;

  @NonNull
  public final ImageView ivTwitterViewDisplay;

  @NonNull
  public final ImageView ivWhatsappViewDisplay;

  @NonNull
  public final Button joinButtonViewDisplay;

  @NonNull
  public final LinearLayout llShareAppViewDisplay;

  /**
   * Typed as PinView, so the layout must declare that class for this id; a view of another class
   * with the same id fails the cast in bind.
   */
  @NonNull
  public final PinView pinViewAccountCodeViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Takes views already resolved and checks none of them, which is why bind verifies each before
   * calling it.
   */
  public GroupJoinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull ImageView ivFacebookViewDisplay,
      @NonNull ImageView ivInstagramViewDisplay, @NonNull ImageView ivTwitterViewDisplay,
      @NonNull ImageView ivWhatsappViewDisplay, @NonNull Button joinButtonViewDisplay,
      @NonNull LinearLayout llShareAppViewDisplay,
      @NonNull PinView pinViewAccountCodeViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.rootView = rootView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivFacebookViewDisplay = ivFacebookViewDisplay;
    this.ivInstagramViewDisplay = ivInstagramViewDisplay;
    this.ivTwitterViewDisplay = ivTwitterViewDisplay;
    this.ivWhatsappViewDisplay = ivWhatsappViewDisplay;
    this.joinButtonViewDisplay = joinButtonViewDisplay;
    this.llShareAppViewDisplay = llShareAppViewDisplay;
    this.pinViewAccountCodeViewDisplay = pinViewAccountCodeViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment: the result is detached, and the caller
   * must add getRoot to a container.
   */
  @NonNull
  public static GroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root; parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_group_join, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupJoinBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception.
    int id;
    // Lookups run in field order; if joinButtonViewDisplay and pinViewAccountCodeViewDisplay are
    // both absent, id still holds the join button's id when the block is left, so only that view
    // is named.
    missingId: {
      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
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

      id = R.id.joinButtonViewDisplay;
      Button joinButtonViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonViewDisplay == null) {
        break missingId;
      }

      id = R.id.llShareAppViewDisplay;
      LinearLayout llShareAppViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llShareAppViewDisplay == null) {
        break missingId;
      }

      id = R.id.pinViewAccountCodeViewDisplay;
      // Assigning to PinView casts the generic result, so a child with this id but a different
      // class throws ClassCastException instead of the missing-view exception.
      PinView pinViewAccountCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (pinViewAccountCodeViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a non-LinearLayout root with all
      // children present still fails at this point.
      return new GroupJoinBinding((LinearLayout) rootView, ivBackViewDisplay, ivFacebookViewDisplay,
          ivInstagramViewDisplay, ivTwitterViewDisplay, ivWhatsappViewDisplay,
          joinButtonViewDisplay, llShareAppViewDisplay, pinViewAccountCodeViewDisplay,
          rlToolbarViewSetUpDisplay, tvToolbarTitleViewDisplay);
    }
    // Converts id to its full resource name, so the message names the layout id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
