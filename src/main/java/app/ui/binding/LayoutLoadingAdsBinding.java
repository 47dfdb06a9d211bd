/*
 * Binds the layout_loading_asds layout, a FrameLayout root holding one required ProgressBar stored
 * as lottieLoading. bind fails with a NullPointerException naming the id if that bar is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LayoutLoadingAdsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar lottieLoading;

  public LayoutLoadingAdsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar lottieLoading) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the FrameLayout itself, the view bind casts.
    View root = inflater.inflate(R.layout.layout_loading_asds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdsBinding bind(@NonNull View rootView) {
    // Only ever assigned on the failure path; the compiler accepts its use below because the only
    // way to reach it is through the break after the assignment.
    int id;
    missingId: {
      // The single required child; when the lookup yields null, its id is stored and binding
      // stops.
      ProgressBar lottieLoading = ViewBindings.findChildViewById(rootView, R.id.lottie_loading);
      if (lottieLoading == null) {
        id = R.id.lottie_loading;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutLoadingAdsBinding((FrameLayout) rootView, lottieLoading);
    }
    // Produces the full resource name of lottie_loading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
