/*
 * Binds the activity_still_uninstall layout, whose root is a RelativeLayout, to typed fields for
 * the two buttons, the back image, the radio group, the toolbar, the titles and the adsView
 * widget. inflate creates the tree and passes its root to bind, which looks up each child by id in
 * a fixed order. The root is reused as the main field. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ActivityStillUninstallBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUninstall;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final RelativeLayout toolbarMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUninstallTitle;

  /**
   * Takes ten references and stores them unchanged; bind is the only shown caller that first
   * confirms each one exists.
   */
  public ActivityStillUninstallBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnUninstall, @NonNull ImageView ivBack,
      @NonNull RelativeLayout main, @NonNull RadioGroup rgReasons,
      @NonNull RelativeLayout toolbarMain, @NonNull TextView tvTitle,
      @NonNull TextView tvUninstallTitle) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnCancel = btnCancel;
    this.btnUninstall = btnUninstall;
    this.ivBack = ivBack;
    this.main = main;
    this.rgReasons = rgReasons;
    this.toolbarMain = toolbarMain;
    this.tvTitle = tvTitle;
    this.tvUninstallTitle = tvUninstallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStillUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStillUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own top view; attaching is then done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_still_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStillUninstallBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the error path can name it.
    int id;
    // Breaking out of this block is the single route to the exception; finding all seven children
    // returns from inside it.
    missingId: {
      id = R.id.adsView;
      // Each lookup goes below the root and gives null for an id that is not present, and the
      // check after it turns that null into a break.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, R.id.adsView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUninstall;
      AppCompatButton btnUninstall = ViewBindings.findChildViewById(rootView, R.id.btnUninstall);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      // Taken directly from rootView, so no id is recorded and no null check applies to this step.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, R.id.rgReasons);
      if (rgReasons == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, R.id.toolbarMain);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUninstallTitle;
      TextView tvUninstallTitle = ViewBindings.findChildViewById(rootView, R.id.tvUninstallTitle);
      if (tvUninstallTitle == null) {
        break missingId;
      }

      // rootView and main receive the same object, once cast for the root field and once through
      // the variable above.
      return new ActivityStillUninstallBinding((RelativeLayout) rootView, adsView, btnCancel,
          btnUninstall, ivBack, main, rgReasons, toolbarMain, tvTitle, tvUninstallTitle);
    }
    // With id unchanged since the failed lookup, this resolves, for example, R.id.rgReasons to a
    // name of the form package:id/rgReasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
