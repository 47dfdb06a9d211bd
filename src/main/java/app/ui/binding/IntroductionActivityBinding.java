/*
 * Binds the activity_introduction layout: a RelativeLayout root holding a FrameLayout with id
 * fragment_container_view_display. bind finds the FrameLayout under the root and exposes the root
 * twice, as rootView and as rlMainViewDisplay, so through bind both fields point at one object. A
 * missing FrameLayout ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class IntroductionActivityBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final FrameLayout fragmentContainerViewDisplay;

  @NonNull public final RelativeLayout rlMainViewDisplay;

  /**
   * Nothing here ties rlMainViewDisplay to rootView; only bind makes them the same view.
   */
  public IntroductionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerViewDisplay,
      @NonNull RelativeLayout rlMainViewDisplay) {
    this.rootView = rootView;
    this.fragmentContainerViewDisplay = fragmentContainerViewDisplay;
    this.rlMainViewDisplay = rlMainViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull public static IntroductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static IntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static IntroductionActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container_view_display;
      FrameLayout fragmentContainerViewDisplay =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewDisplay == null) {
        break missingId;
      }

      // The root layout doubles as the main container.
      RelativeLayout rlMainViewDisplay = (RelativeLayout) rootView;

      // rlMainViewDisplay comes from a cast, not a lookup, because findChildViewById skips
      // rootView itself and would never return it. The first and last arguments are therefore the
      // same RelativeLayout.
      return new IntroductionActivityBinding((RelativeLayout) rootView,
          fragmentContainerViewDisplay, rlMainViewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
