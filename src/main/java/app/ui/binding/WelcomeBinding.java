/*
 * Binds the activity_wel_come layout: a LinearLayout root holding adsView and two LinearLayout
 * children. bind fetches all three after inflate builds the hierarchy. The main field and rootView
 * refer to the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llShareCode;

  @NonNull
  public final LinearLayout main;

  /**
   * No checks are done here; bind passes only views it has found.
   */
  public WelcomeBinding(@NonNull LinearLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llShareCode,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.llAddFriend = llAddFriend;
    this.llShareCode = llShareCode;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root, which bind searches; parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_wel_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception.
    int id;
    // The three lookups run in the order adsView, llAddFriend, llShareCode; the first one that is
    // null is the id named in the exception.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.llAddFriend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.llShareCode;
      LinearLayout llShareCode = ViewBindings.findChildViewById(rootView, id);
      if (llShareCode == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another class throws
      // ClassCastException even when all three children exist.
      LinearLayout main = (LinearLayout) rootView;

      return new WelcomeBinding((LinearLayout) rootView, adsView, llAddFriend, llShareCode, main);
    }
    // getResourceName converts the held id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
