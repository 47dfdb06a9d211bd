/*
 * Holds typed references to the views of the activity_app_settings layout, so callers reach them
 * as fields instead of by repeated id lookups. The one-argument inflate delegates to the
 * three-argument one, which builds the view tree and passes its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. It finds twenty-five required children, stops at
 * the first one missing, and otherwise hands them all to the constructor. Every field is final and
 * set once at construction, and getRoot returns the LinearLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot alone. Instances built
 * through bind are always complete, because bind throws instead of constructing one when any child
 * is absent.
 */
public final class AppSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the view it was given to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * First child bind looks up, so if several ids are missing at once, the error names this one.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatImageView ivArrowExportView;

  @NonNull
  public final AppCompatImageView ivArrowShareAppView;

  @NonNull
  public final AppCompatImageView ivArrowView;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final AppCompatImageView ivExportDataView;

  @NonNull
  public final AppCompatImageView ivFeedBackArrowView;

  @NonNull
  public final AppCompatImageView ivFeedBackView;

  @NonNull
  public final AppCompatImageView ivLanguageView;

  @NonNull
  public final AppCompatImageView ivNotificationViewDisplay;

  @NonNull
  public final AppCompatImageView ivPrivacyArrowView;

  @NonNull
  public final AppCompatImageView ivPrivacyView;

  @NonNull
  public final AppCompatImageView ivRateUsArrowView;

  @NonNull
  public final AppCompatImageView ivRateUsView;

  @NonNull
  public final AppCompatImageView ivShareAppView;

  @NonNull
  public final LinearLayout linMainContainer;

  @NonNull
  public final RelativeLayout llNotificationView;

  @NonNull
  public final RelativeLayout rlFeedBackView;

  @NonNull
  public final RelativeLayout rlLanguageView;

  @NonNull
  public final RelativeLayout rlMapTypesView;

  @NonNull
  public final RelativeLayout rlPrivacyView;

  @NonNull
  public final RelativeLayout rlRateUsView;

  @NonNull
  public final RelativeLayout rlShareAppView;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  /**
   * The only switch in the binding; as a SwitchCompat, its checked state is read and set through
   * the standard CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat swNotificationView;

  public AppSettingsBinding(@NonNull LinearLayout rootView, @NonNull IkmWidgetAdView adsView,
      @NonNull AppCompatImageView ivArrowExportView,
      @NonNull AppCompatImageView ivArrowShareAppView, @NonNull AppCompatImageView ivArrowView,
      @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull AppCompatImageView ivExportDataView,
      @NonNull AppCompatImageView ivFeedBackArrowView, @NonNull AppCompatImageView ivFeedBackView,
      @NonNull AppCompatImageView ivLanguageView,
      @NonNull AppCompatImageView ivNotificationViewDisplay,
      @NonNull AppCompatImageView ivPrivacyArrowView, @NonNull AppCompatImageView ivPrivacyView,
      @NonNull AppCompatImageView ivRateUsArrowView, @NonNull AppCompatImageView ivRateUsView,
      @NonNull AppCompatImageView ivShareAppView, @NonNull LinearLayout linMainContainer,
      @NonNull RelativeLayout llNotificationView, @NonNull RelativeLayout rlFeedBackView,
      @NonNull RelativeLayout rlLanguageView, @NonNull RelativeLayout rlMapTypesView,
      @NonNull RelativeLayout rlPrivacyView, @NonNull RelativeLayout rlRateUsView,
      @NonNull RelativeLayout rlShareAppView, @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull SwitchCompat swNotificationView) {
    this.root = rootView;
    this.adsView = adsView;
    this.ivArrowExportView = ivArrowExportView;
    this.ivArrowShareAppView = ivArrowShareAppView;
    this.ivArrowView = ivArrowView;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.ivExportDataView = ivExportDataView;
    this.ivFeedBackArrowView = ivFeedBackArrowView;
    this.ivFeedBackView = ivFeedBackView;
    this.ivLanguageView = ivLanguageView;
    this.ivNotificationViewDisplay = ivNotificationViewDisplay;
    this.ivPrivacyArrowView = ivPrivacyArrowView;
    this.ivPrivacyView = ivPrivacyView;
    this.ivRateUsArrowView = ivRateUsArrowView;
    this.ivRateUsView = ivRateUsView;
    this.ivShareAppView = ivShareAppView;
    this.linMainContainer = linMainContainer;
    this.llNotificationView = llNotificationView;
    this.rlFeedBackView = rlFeedBackView;
    this.rlLanguageView = rlLanguageView;
    this.rlMapTypesView = rlMapTypesView;
    this.rlPrivacyView = rlPrivacyView;
    this.rlRateUsView = rlRateUsView;
    this.rlShareAppView = rlShareAppView;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.swNotificationView = swNotificationView;
  }

  /**
   * Returns the same view bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against and nothing
   * is attached; the caller adds the returned root to a window or view group itself.
   */
  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and that root is what bind needs. The parent, when given, still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree holding every child except rlPrivacyView passes the lookups down through
   * rlMapTypesView. That leaves id at R.id.rlPrivacyView, the break skips the constructor, and the
   * thrown message ends with that id's resource name.
   */
  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any null lookup jump straight past the return; control reaches the
    // code after the block only on failure.
    missingId: {
      id = R.id.adsView;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none of them carries the id.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Each step stores the id in the shared variable before looking it up, which keeps id
      // pointing at the failing view when a break happens.
      id = R.id.ivArrowExportView;
      AppCompatImageView ivArrowExportView = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExportView == null) {
        break missingId;
      }

      id = R.id.ivArrowShareAppView;
      AppCompatImageView ivArrowShareAppView = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShareAppView == null) {
        break missingId;
      }

      id = R.id.ivArrowView;
      AppCompatImageView ivArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowView == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivExportDataView;
      AppCompatImageView ivExportDataView = ViewBindings.findChildViewById(rootView, id);
      if (ivExportDataView == null) {
        break missingId;
      }

      id = R.id.ivFeedBackArrowView;
      AppCompatImageView ivFeedBackArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackArrowView == null) {
        break missingId;
      }

      id = R.id.ivFeedBackView;
      AppCompatImageView ivFeedBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackView == null) {
        break missingId;
      }

      id = R.id.ivLanguageView;
      AppCompatImageView ivLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageView == null) {
        break missingId;
      }

      id = R.id.ivNotificationViewDisplay;
      AppCompatImageView ivNotificationViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivPrivacyArrowView;
      AppCompatImageView ivPrivacyArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyArrowView == null) {
        break missingId;
      }

      id = R.id.ivPrivacyView;
      AppCompatImageView ivPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyView == null) {
        break missingId;
      }

      id = R.id.ivRateUsArrowView;
      AppCompatImageView ivRateUsArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUsArrowView == null) {
        break missingId;
      }

      id = R.id.ivRateUsView;
      AppCompatImageView ivRateUsView = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUsView == null) {
        break missingId;
      }

      id = R.id.ivShareAppView;
      AppCompatImageView ivShareAppView = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAppView == null) {
        break missingId;
      }

      // Looked up like the rest, so this is a LinearLayout below root and a different view from
      // it.
      id = R.id.linMainContainer;
      LinearLayout linMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (linMainContainer == null) {
        break missingId;
      }

      // Bound as a RelativeLayout. If the element with this id has another type, the implicit cast
      // on assignment throws ClassCastException instead of the missing-view error.
      id = R.id.llNotificationView;
      RelativeLayout llNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationView == null) {
        break missingId;
      }

      id = R.id.rlFeedBackView;
      RelativeLayout rlFeedBackView = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBackView == null) {
        break missingId;
      }

      id = R.id.rlLanguageView;
      RelativeLayout rlLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageView == null) {
        break missingId;
      }

      id = R.id.rlMapTypesView;
      RelativeLayout rlMapTypesView = ViewBindings.findChildViewById(rootView, id);
      if (rlMapTypesView == null) {
        break missingId;
      }

      id = R.id.rlPrivacyView;
      RelativeLayout rlPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyView == null) {
        break missingId;
      }

      id = R.id.rlRateUsView;
      RelativeLayout rlRateUsView = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUsView == null) {
        break missingId;
      }

      id = R.id.rlShareAppView;
      RelativeLayout rlShareAppView = ViewBindings.findChildViewById(rootView, id);
      if (rlShareAppView == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty-five children were found.
      id = R.id.swNotificationView;
      SwitchCompat swNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; the view passed in becomes
      // root unchanged.
      return new AppSettingsBinding((LinearLayout) rootView, adsView, ivArrowExportView,
          ivArrowShareAppView, ivArrowView, ivBackViewDisplay, ivExportDataView, ivFeedBackArrowView,
          ivFeedBackView, ivLanguageView, ivNotificationViewDisplay, ivPrivacyArrowView,
          ivPrivacyView, ivRateUsArrowView, ivRateUsView, ivShareAppView, linMainContainer,
          llNotificationView, rlFeedBackView, rlLanguageView, rlMapTypesView, rlPrivacyView,
          rlRateUsView, rlShareAppView, rlToolbarViewSetUpDisplay, swNotificationView);
    }
    // Reached only after a break, while id still holds the failing id. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here: the exception propagates to whoever called bind or inflate, and
    // no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
