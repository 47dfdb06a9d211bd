package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Binds the views of the activity_chat_group layout to final fields whose root is a
 * RelativeLayout.
 */
public final class ActivityChatGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final ImageView btnSendViewDisplay;

  @NonNull
  public final EditText etMessageBoxViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llChatBoxViewDisplay;

  @NonNull
  public final LinearLayout llNoChatViewDisplay;

  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvChatViewDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * No validation happens here; callers other than bind must supply non-null views themselves,
   * because every field is read later without checks.
   */
  public ActivityChatGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull ImageView btnSendViewDisplay,
      @NonNull EditText etMessageBoxViewDisplay, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llChatBoxViewDisplay,
      @NonNull LinearLayout llNoChatViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull RecyclerView rvChatViewDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.rootView = rootView;
    this.adsViewBnner = adsViewBnner;
    this.btnSendViewDisplay = btnSendViewDisplay;
    this.etMessageBoxViewDisplay = etMessageBoxViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llAdContainer = llAdContainer;
    this.llChatBoxViewDisplay = llChatBoxViewDisplay;
    this.llNoChatViewDisplay = llNoChatViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvChatViewDisplay = rvChatViewDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is its own top-level view, which is what bind
    // expects to receive and cast.
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    // Attaching by hand afterwards needs a non-null parent, since addView is called on it
    // directly; with the single-argument inflate this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so this overload either returns a fully
    // populated binding or propagates that exception.
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Carries the id of the view currently being searched for, read only on the failure path after
    // a break.
    int id;
    // Lookups run in the order written, so when several views are absent only the first in this
    // order is reported.
    missingId: {
      id = R.id.adsViewBnner;
      // adsViewBnner is required like every other child here; a layout without this id cannot be
      // bound at all.
      IkmWidgetAdView adsViewBnner = ViewBindings.findChildViewById(rootView, R.id.adsViewBnner);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.btnSendViewDisplay;
      ImageView btnSendViewDisplay = ViewBindings.findChildViewById(rootView, R.id.btnSendViewDisplay);
      if (btnSendViewDisplay == null) {
        break missingId;
      }

      id = R.id.etMessageBoxViewDisplay;
      // The declared type must match the view's actual class; the generic lookup returns whatever
      // view has the id, so a mismatched type surfaces as a ClassCastException rather than the
      // missing-view error.
      EditText etMessageBoxViewDisplay = ViewBindings.findChildViewById(rootView, R.id.etMessageBoxViewDisplay);
      if (etMessageBoxViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, R.id.ivBackViewDisplay);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llAdContainer;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, R.id.llAdContainer);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.llChatBoxViewDisplay;
      LinearLayout llChatBoxViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llChatBoxViewDisplay);
      if (llChatBoxViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoChatViewDisplay;
      LinearLayout llNoChatViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llNoChatViewDisplay);
      if (llNoChatViewDisplay == null) {
        break missingId;
      }

      // The root doubles as this field, so it is taken directly from rootView without an id or
      // null check.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, R.id.rlToolbarViewSetUpDisplay);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvChatViewDisplay;
      RecyclerView rvChatViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rvChatViewDisplay);
      if (rvChatViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, R.id.tvToolbarTitleViewDisplay);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded; the root appears twice, as rootView
      // and as mainLayoutContainerViewDisplay.
      return new ActivityChatGroupBinding((RelativeLayout) rootView, adsViewBnner, btnSendViewDisplay,
          etMessageBoxViewDisplay, ivBackViewDisplay, llAdContainer, llChatBoxViewDisplay,
          llNoChatViewDisplay, mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay,
          rvChatViewDisplay, tvToolbarTitleViewDisplay);
    }
    // Resolves the stored id to its full resource name for the message, for example
    // package:id/rvChatViewDisplay when the recycler view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
