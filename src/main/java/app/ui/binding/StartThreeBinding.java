/*
 * Binds the six required children of the fragment_start_three layout, under a ConstraintLayout
 * root, to typed final fields. Either inflate overload produces the tree and calls bind. bind
 * returns a binding only when every id resolves, and otherwise throws a NullPointerException
 * naming the first id not found.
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

public final class StartThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IkmWidgetAdView adsView;

  /**
   * This is an AppCompatButton while btnPreViewDisplay is a plain Button. Each field's type must
   * match its layout element, or bind fails with ClassCastException.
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

  public StartThreeBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull AppCompatButton btnNextViewDisplay, @NonNull Button btnPreViewDisplay,
      @NonNull LinearLayout llInfoViewDisplay, @NonNull LinearLayout llNextViewDisplay,
      @NonNull RelativeLayout rlNextViewDisplay) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static StartThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_start_three, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only rlNextViewDisplay is absent, five lookups succeed, id stays at
   * R.id.rlNextViewDisplay, and the exception names it. If rootView is not a ConstraintLayout, all
   * lookups can pass and the cast in the return throws ClassCastException instead.
   */
  @NonNull
  public static StartThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adsView;
      // Searches below rootView only; an id missing from the tree yields null, which breaks to the
      // throw after the block.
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

      // Reached only when all six lookups succeeded; rootView becomes root unchanged.
      return new StartThreeBinding((ConstraintLayout) rootView, adsView, btnNextViewDisplay,
          btnPreViewDisplay, llInfoViewDisplay, llNextViewDisplay, rlNextViewDisplay);
    }
    // id holds the failing lookup, turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
