/*
 * Wraps the activity_lockscreen layout, whose ConstraintLayout root contains an inner container, a
 * button, two images and three text views. inflate creates the tree and passes the root to bind.
 * bind checks seven children by id in turn and also exposes the root as main, so a returned
 * binding has all nine fields non-null. When any child is absent, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LockscreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnViewDetails;

  /**
   * Found by id below the root, unlike main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBigImg;

  /**
   * The same object as rootView, set by bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvNotificationSubTitle;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Accepts the views as they are; bind is what guarantees none is null and that main is the root.
   */
  public LockscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnViewDetails, @NonNull ConstraintLayout clMainContainer,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBigImg, @NonNull ConstraintLayout main,
      @NonNull TextView tvNotificationSubTitle, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.clMainContainer = clMainContainer;
    this.ivAppIcon = ivAppIcon;
    this.ivBigImg = ivBigImg;
    this.main = main;
    this.tvNotificationSubTitle = tvNotificationSubTitle;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout parameters declared on the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own top view and the optional
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_lockscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when one returns null, the break leaves that id for the
    // error message.
    missingId: {
      id = R.id.btnViewDetails;
      AppCompatButton btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.clMainContainer;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivBigImg;
      ImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      // Needs no lookup because main is the root, so there is no null check and id keeps its
      // previous value.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvNotificationSubTitle;
      TextView tvNotificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as main; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LockscreenBinding((ConstraintLayout) rootView, btnViewDetails, clMainContainer,
          ivAppIcon, ivBigImg, main, tvNotificationSubTitle, tvNotificationTitle, tvTime);
    }
    // For example, a missing tvTime yields a message ending in a name of the form
    // package:id/tvTime, because it is reported only after all earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
