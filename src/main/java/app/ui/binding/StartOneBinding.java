/*
 * Binds the fragment_start_one layout to an object with typed fields for its root
 * ConstraintLayout, adsView, next and previous buttons, an info row and two containers for the
 * next control. inflate creates the tree and forwards its root to bind, which searches for six
 * children by id in order. The binding is built only if all six are present; the first absent one
 * ends the search and is named in the thrown error.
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

public final class StartOneBinding implements ViewBinding {
/**
 * Root of the inflated layout, handed out by getRoot.
 */
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final IkmWidgetAdView adsView;

/**
 * Must be an AppCompatButton, while btnPreViewDisplay only needs to be a Button.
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

public StartOneBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adsView,
    @NonNull AppCompatButton btnNextViewDisplay, @NonNull Button btnPreViewDisplay,
    @NonNull LinearLayout llInfoViewDisplay, @NonNull LinearLayout llNextViewDisplay,
    @NonNull RelativeLayout rlNextViewDisplay) {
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
public static StartOneBinding inflate(@NonNull LayoutInflater inflater) {
  // Produces a detached root with no parent layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static StartOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  // Attaching is kept out of the inflater call and done explicitly below, so attachToParent true
  // needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_start_one, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // Child lookups live in bind, so layouts lacking a view fail the same way here as in a direct
  // bind call.
  return bind(root);
}

@NonNull
public static StartOneBinding bind(@NonNull View rootView) {
  int id;
  // A null lookup breaks out of this block, skipping the constructor, and the code after it
  // throws.
  missingId: {
    id = R.id.adsView;
    // The result is cast to the variable's type, so a child with this id but the wrong class
    // throws ClassCastException instead of returning null.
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

    // The root is cast to ConstraintLayout only after every child is found; another root type
    // throws ClassCastException here.
    return new StartOneBinding((ConstraintLayout) rootView, adsView, btnNextViewDisplay,
        btnPreViewDisplay, llInfoViewDisplay, llNextViewDisplay, rlNextViewDisplay);
  }
  // id keeps the id of the first failed lookup; for example, if only rlNextViewDisplay is absent,
  // all five earlier lookups pass and that id is reported.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
