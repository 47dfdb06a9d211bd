/*
 * Gives the second onboarding fragment layout one object with typed final fields for its
 * IkmWidgetAdView, next and previous buttons, two LinearLayouts and a RelativeLayout. The inflate
 * overloads build the layout from its resource and pass the root to bind. bind finds each child by
 * id in a fixed order and throws on the first id that finds no view, so a returned binding has all
 * fields set.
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

/**
 * bind is the only method shown that calls the constructor, and it does so only after every lookup
 * has succeeded.
 */
public final class FragmentNewOnboarding2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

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

  public FragmentNewOnboarding2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull AppCompatButton btnNextViewDisplay,
      @NonNull Button btnPreViewDisplay, @NonNull LinearLayout llInfoViewDisplay,
      @NonNull LinearLayout llNextViewDisplay, @NonNull RelativeLayout rlNextViewDisplay) {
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
  public static FragmentNewOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater uses parent only to give the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_new_onboarding2, parent, false);
    if (attachToParent) {
      // Calling addView here means parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewOnboarding2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnNextViewDisplay;
      AppCompatButton btnNextViewDisplay = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.btnPreViewDisplay;
      Button btnPreViewDisplay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPreViewDisplay == null) {
        break missingId;
      }

      id = R.id.llInfoViewDisplay;
      LinearLayout llInfoViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfoViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNextViewDisplay;
      LinearLayout llNextViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlNextViewDisplay;
      RelativeLayout rlNextViewDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNextViewDisplay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type fails here
      // with a ClassCastException.
      return new FragmentNewOnboarding2Binding((ConstraintLayout) rootView, adsView,
          btnNextViewDisplay, btnPreViewDisplay, llInfoViewDisplay, llNextViewDisplay,
          rlNextViewDisplay);
    }
    // Reached only by a break, so id is the first id whose lookup failed; for example, with only
    // rlNextViewDisplay absent, the message names R.id.rlNextViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the missing view rather than getting a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
