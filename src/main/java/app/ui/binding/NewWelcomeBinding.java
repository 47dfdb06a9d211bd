/*
 * Wraps the activity_new_welcome layout in an object exposing its adsView, next button, three
 * option rows, title and description as final fields. inflate creates the view tree from the
 * layout and forwards its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all of them are found, otherwise it throws. getRoot gives back the
 * inflated root so it can be shown while the fields reach its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class NewWelcomeBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootView;

@NonNull
public final IkmWidgetAdView adsView;

@NonNull
public final AppCompatButton btnNext;

@NonNull
public final LinearLayout llConnectWithOther;

@NonNull
public final LinearLayout llConnectedByOther;

@NonNull
public final LinearLayout llSkipForNow;

/**
 * Same object as rootView; bind does not look it up by id but casts the root.
 */
@NonNull
public final RelativeLayout main;

@NonNull
public final TextView tvDesc;

@NonNull
public final TextView tvTitle;

public NewWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull IkmWidgetAdView adsView,
    @NonNull AppCompatButton btnNext, @NonNull LinearLayout llConnectWithOther,
    @NonNull LinearLayout llConnectedByOther, @NonNull LinearLayout llSkipForNow,
    @NonNull RelativeLayout main, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.adsView = adsView;
  this.btnNext = btnNext;
  this.llConnectWithOther = llConnectWithOther;
  this.llConnectedByOther = llConnectedByOther;
  this.llSkipForNow = llSkipForNow;
  this.main = main;
  this.tvDesc = tvDesc;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static NewWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent the root gets no layout parameters from a container, and it is not attached
  // anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static NewWelcomeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater always gets false for attaching so that adding the root is done explicitly below;
  // attachToParent true requires a non-null parent.
  View root = inflater.inflate(R.layout.activity_new_welcome, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind does the child lookups, so inflate and bind fail in the same way on a layout missing a
  // view.
  return bind(root);
}

@NonNull
public static NewWelcomeBinding bind(@NonNull View rootView) {
  int id;
  // Each failed lookup jumps past the constructor to the error code after this block; checks run
  // in field order, so only the first missing view is reported even when several are absent.
  missingId: {
    id = R.id.adsView;
    // findChildViewById searches the views under the root; the result type is taken from the
    // variable, so a view of another class fails with ClassCastException instead of returning
    // null.
    IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
    if (adsView == null) {
      break missingId;
    }

    id = R.id.btnNext;
    AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      break missingId;
    }

    id = R.id.llConnectWithOther;
    LinearLayout llConnectWithOther = ViewBindings.findChildViewById(rootView, id);
    if (llConnectWithOther == null) {
      break missingId;
    }

    id = R.id.llConnectedByOther;
    LinearLayout llConnectedByOther = ViewBindings.findChildViewById(rootView, id);
    if (llConnectedByOther == null) {
      break missingId;
    }

    id = R.id.llSkipForNow;
    LinearLayout llSkipForNow = ViewBindings.findChildViewById(rootView, id);
    if (llSkipForNow == null) {
      break missingId;
    }

    // The root is used directly here, without a lookup.
    RelativeLayout main = (RelativeLayout) rootView;

    id = R.id.tvDesc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root is cast again here, so a root that is not a RelativeLayout fails already at the
    // earlier cast for main.
    return new NewWelcomeBinding((RelativeLayout) rootView, adsView, btnNext, llConnectWithOther,
        llConnectedByOther, llSkipForNow, main, tvDesc, tvTitle);
  }
  // For example, a layout with adsView, btnNext and both connect rows but without llSkipForNow
  // gets past five lookups and fails with llSkipForNow named in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
