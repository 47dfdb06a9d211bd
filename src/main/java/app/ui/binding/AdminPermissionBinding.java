/*
 * Holds typed references to the views of the activity_admin_permission layout so callers reach the
 * next button and the switch without repeated lookups. inflate builds the view tree and passes its
 * root to bind, which checks that each required child exists before building the object. bind can
 * also be called directly on a tree inflated elsewhere. The constructor only stores what bind
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class AdminPermissionBinding implements ViewBinding {
/**
 * The root of the inflated layout, returned by getRoot for use as a content view.
 */
@NonNull
public final RelativeLayout rootView;

@NonNull
public final AppCompatButton btnNext;

/**
 * main and rootView point to the same RelativeLayout object, since bind fills both from the root.
 */
@NonNull
public final RelativeLayout main;

@NonNull
public final SwitchCompat swAdminPermission;

public AdminPermissionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNext,
    @NonNull RelativeLayout main, @NonNull SwitchCompat swAdminPermission) {
  this.rootView = rootView;
  this.btnNext = btnNext;
  this.main = main;
  this.swAdminPermission = swAdminPermission;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static AdminPermissionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AdminPermissionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is never passed to the inflater, so the root gets the parent's layout
  // parameters but is not added yet; a true flag with a null parent fails at addView below.
  View root = inflater.inflate(R.layout.activity_admin_permission, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AdminPermissionBinding bind(@NonNull View rootView) {
  int id;
  // A missing child breaks out of this labelled block to the error code below, skipping the
  // constructor.
  missingId: {
    id = R.id.btnNext;
    AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      break missingId;
    }

    // The root itself needs no lookup; this cast throws ClassCastException if the layout root is
    // not a RelativeLayout.
    RelativeLayout main = (RelativeLayout) rootView;

    id = R.id.swAdminPermission;
    SwitchCompat swAdminPermission = ViewBindings.findChildViewById(rootView, id);
    if (swAdminPermission == null) {
      break missingId;
    }

    return new AdminPermissionBinding((RelativeLayout) rootView, btnNext, main,
        swAdminPermission);
  }
  // id still holds the first id that was not found; for example, with btnNext present but the
  // switch absent, the message names swAdminPermission as package:type/name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
