/*
 * Holds typed references to the views of R.layout.fragment_start_two: a ConstraintLayout root, an
 * ad view, next and previous buttons, and three containers. inflate builds the layout and passes
 * its root to bind, which looks up six child views by id in order. bind throws a
 * NullPointerException naming the first missing one, so a returned instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class StartTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  /**
   * This is an AppCompatButton while btnPreViewDisplay is a plain Button. The layout must use
   * matching classes, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnNextViewDisplay;

  @NonNull
  public final Button btnPreViewDisplay;

  @NonNull
  public final LinearLayout llInfoViewDisplay;

  @NonNull
  public final LinearLayout llNextViewDisplay;

  @NonNull
  public final RelativeLayout rlNextViewDisplay;

  public StartTwoBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull AppCompatButton btnNextViewDisplay, @NonNull Button btnPreViewDisplay,
      @NonNull LinearLayout llInfoViewDisplay, @NonNull LinearLayout llNextViewDisplay,
      @NonNull RelativeLayout rlNextViewDisplay) {
    // The constructor only assigns; bind performs the lookups and null checks before calling it.
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnNextViewDisplay = btnNextViewDisplay;
    this.btnPreViewDisplay = btnPreViewDisplay;
    this.llInfoViewDisplay = llInfoViewDisplay;
    this.llNextViewDisplay = llNextViewDisplay;
    this.rlNextViewDisplay = rlNextViewDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and returns the layout
    // root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_start_two, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is set before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.adsView;
      // The lookup searches below rootView only and yields null when no descendant has the id.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnNextViewDisplay;
      AppCompatButton btnNextViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.btnPreViewDisplay;
      Button btnPreViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnPreViewDisplay == null) {
        break missingId;
      }

      id = R.id.llInfoViewDisplay;
      LinearLayout llInfoViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llInfoViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNextViewDisplay;
      LinearLayout llNextViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlNextViewDisplay;
      RelativeLayout rlNextViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlNextViewDisplay == null) {
        break missingId;
      }

      return new StartTwoBinding((ConstraintLayout) rootView, adsView, btnNextViewDisplay,
          btnPreViewDisplay, llInfoViewDisplay, llNextViewDisplay, rlNextViewDisplay);
    }
    // For example, if llNextViewDisplay is absent, the message ends with a name like
    // package:id/llNextViewDisplay and rlNextViewDisplay is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
