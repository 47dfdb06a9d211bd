/*
 * Wraps the view tree of R.layout.fragment_full_screen, exposing its ConstraintLayout root and
 * seven views as final fields. inflate builds the tree and hands it to bind, which looks up six
 * children by id. bind reuses the root itself for interAdContainer, so that field and rootView
 * refer to one object. A binding is built only when all six lookups succeed; otherwise bind
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class FullScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IkmWidgetAdView containerAds;

  @NonNull
  public final ConstraintLayout ctContainerNavigate;

  @NonNull
  public final AppCompatImageView imvLoadingTap;

  /**
   * Holds the same object as rootView. It is set in bind without an id lookup, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout interAdContainer;

  @NonNull
  public final TextView interAdLoadingAdsText;

  @NonNull
  public final ConstraintLayout loadingAds;

  @NonNull
  public final AppCompatTextView tvTitleNavigate;

  public FullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IkmWidgetAdView containerAds, @NonNull ConstraintLayout ctContainerNavigate,
      @NonNull AppCompatImageView imvLoadingTap, @NonNull ConstraintLayout interAdContainer,
      @NonNull TextView interAdLoadingAdsText, @NonNull ConstraintLayout loadingAds,
      @NonNull AppCompatTextView tvTitleNavigate) {
    this.rootView = rootView;
    this.containerAds = containerAds;
    this.ctContainerNavigate = ctContainerNavigate;
    this.imvLoadingTap = imvLoadingTap;
    this.interAdContainer = interAdContainer;
    this.interAdLoadingAdsText = interAdLoadingAdsText;
    this.loadingAds = loadingAds;
    this.tvTitleNavigate = tvTitleNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The root is cast to ConstraintLayout twice, once after the third lookup for interAdContainer
    // and again in the return. If the root has another type, the first cast throws
    // ClassCastException before the last three lookups run.
    missingId: {
      id = R.id.containerAds;
      IkmWidgetAdView containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      id = R.id.ctContainerNavigate;
      ConstraintLayout ctContainerNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ctContainerNavigate == null) {
        break missingId;
      }

      id = R.id.imvLoadingTap;
      AppCompatImageView imvLoadingTap = ViewBindings.findChildViewById(rootView, id);
      if (imvLoadingTap == null) {
        break missingId;
      }

      // The root view itself serves as the ad container.
      ConstraintLayout interAdContainer = (ConstraintLayout) rootView;

      // interAdContainer needed no lookup, so id still held R.id.imvLoadingTap until this
      // assignment. A missing loading-text view is reported under this id.
      id = R.id.interAd_loadingAdsText;
      TextView interAdLoadingAdsText = ViewBindings.findChildViewById(rootView, id);
      if (interAdLoadingAdsText == null) {
        break missingId;
      }

      id = R.id.loadingAds;
      ConstraintLayout loadingAds = ViewBindings.findChildViewById(rootView, id);
      if (loadingAds == null) {
        break missingId;
      }

      id = R.id.tvTitleNavigate;
      AppCompatTextView tvTitleNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNavigate == null) {
        break missingId;
      }

      // rootView and interAdContainer receive the same reference, so visibility or layout changes
      // made through either field show in both.
      return new FullScreenBinding((ConstraintLayout) rootView, containerAds, ctContainerNavigate,
          imvLoadingTap, interAdContainer, interAdLoadingAdsText, loadingAds, tvTitleNavigate);
    }
    // The message carries the full package:type/entry name of the last id assigned before the
    // break, for example the entry loadingAds if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
