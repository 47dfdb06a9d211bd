/*
 * Wraps the view tree of R.layout.activity_language_settings, exposing its RelativeLayout root and
 * six required children as final fields. inflate creates the tree against an optional parent and
 * then delegates to bind, and bind can also be called on a tree inflated elsewhere. bind checks
 * the six ids in declaration order and throws NullPointerException naming the first one it cannot
 * find. A binding returned by bind therefore has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class LanguageSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageButton btnDoneViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  /**
   * A RelativeLayout found by id beneath the root. It is a different view from rootView even
   * though the two share a type.
   */
  @NonNull
  public final RelativeLayout rlToolbarLayout;

  @NonNull
  public final RecyclerView rvLanguageViewDisplay;

  @NonNull
  public final TextView tvSelectLanguageViewDisplay;

  public LanguageSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull ImageButton btnDoneViewDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull RelativeLayout rlToolbarLayout,
      @NonNull RecyclerView rvLanguageViewDisplay,
      @NonNull TextView tvSelectLanguageViewDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnDoneViewDisplay = btnDoneViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.rlToolbarLayout = rlToolbarLayout;
    this.rvLanguageViewDisplay = rvLanguageViewDisplay;
    this.tvSelectLanguageViewDisplay = tvSelectLanguageViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id holds the id whose lookup just returned null.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnDoneViewDisplay;
      // The typed assignment casts the generic result. A view under this id that is not an
      // ImageButton throws ClassCastException, not the missing-view error.
      ImageButton btnDoneViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarLayout;
      RelativeLayout rlToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarLayout == null) {
        break missingId;
      }

      id = R.id.rvLanguageViewDisplay;
      RecyclerView rvLanguageViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguageViewDisplay;
      TextView tvSelectLanguageViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguageViewDisplay == null) {
        break missingId;
      }

      // The cast of the root happens only after all six lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LanguageSettingsBinding((RelativeLayout) rootView, adsView, btnDoneViewDisplay,
          ivBackViewDisplay, rlToolbarLayout, rvLanguageViewDisplay, tvSelectLanguageViewDisplay);
    }
    // Example: with adsView and btnDoneViewDisplay present but ivBackViewDisplay absent, the
    // message ends with :id/ivBackViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
