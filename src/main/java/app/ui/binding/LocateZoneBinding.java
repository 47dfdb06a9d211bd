/*
 * Binds the activity_locate_zone layout to typed fields covering a back image, two further images,
 * a header, a toolbar with its title, and the root container. Inflation always goes through bind,
 * which looks up six children by id and treats the root itself as one more field. A missing child
 * stops construction and raises an exception naming it, so a returned binding always has all eight
 * fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LocateZoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final ImageView ivCompassLayoutViewDisplay;

  @NonNull
  public final ImageView ivCreateZoneViewDisplay;

  @NonNull
  public final LinearLayout llHeaderViewDisplay;

  /**
   * Holds the same object as rootView, since bind assigns the root to it rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Takes the views as found by bind; nothing here checks for null or for the root matching
   * mainLayoutContainerViewDisplay.
   */
  public LocateZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull ImageView ivCompassLayoutViewDisplay, @NonNull ImageView ivCreateZoneViewDisplay,
      @NonNull LinearLayout llHeaderViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.rootView = rootView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivCompassLayoutViewDisplay = ivCompassLayoutViewDisplay;
    this.ivCreateZoneViewDisplay = ivCreateZoneViewDisplay;
    this.llHeaderViewDisplay = llHeaderViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_locate_zone, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then causes a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocateZoneBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always names the view being checked, so when a lookup fails, the break
    // leaves the right id for the message.
    missingId: {
      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivCompassLayoutViewDisplay;
      ImageView ivCompassLayoutViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassLayoutViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivCreateZoneViewDisplay;
      ImageView ivCreateZoneViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateZoneViewDisplay == null) {
        break missingId;
      }

      id = R.id.llHeaderViewDisplay;
      LinearLayout llHeaderViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderViewDisplay == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so id is not reassigned and there is no null
      // check for this step.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier lookup succeeded.
      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      // Both rootView and mainLayoutContainerViewDisplay receive the same RelativeLayout; a root
      // of another type throws ClassCastException.
      return new LocateZoneBinding((RelativeLayout) rootView, ivBackViewDisplay,
          ivCompassLayoutViewDisplay, ivCreateZoneViewDisplay, llHeaderViewDisplay,
          mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay, tvToolbarTitleViewDisplay);
    }
    // getResourceName maps the failing id to a name such as package:id/rlToolbarViewSetUpDisplay
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
