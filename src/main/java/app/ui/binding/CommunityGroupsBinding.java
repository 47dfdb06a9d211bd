/*
 * Wraps the view tree of R.layout.fragment_community_groups, exposing its RelativeLayout root and
 * seven required children as final fields. A caller can call inflate, which builds the tree and
 * passes it to bind, or it can call bind directly on a tree it already has. bind looks up every
 * child by id before it builds the object. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class CommunityGroupsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final LinearLayout llNoGroupViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final RecyclerView rvGroupViewDisplay;

  @NonNull
  public final TextView tvEmptyGroupViewDisplay;

  @NonNull
  public final TextView tvEmptyGroupViewTitleDisplay;

  public CommunityGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull Button btnTryAgainViewDisplayAction,
      @NonNull LinearLayout llNoGroupViewDisplay,
      @NonNull LinearLayout llNoInternetDisplayView, @NonNull RecyclerView rvGroupViewDisplay,
      @NonNull TextView tvEmptyGroupViewDisplay, @NonNull TextView tvEmptyGroupViewTitleDisplay) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llNoGroupViewDisplay = llNoGroupViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.rvGroupViewDisplay = rvGroupViewDisplay;
    this.tvEmptyGroupViewDisplay = tvEmptyGroupViewDisplay;
    this.tvEmptyGroupViewTitleDisplay = tvEmptyGroupViewTitleDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object on every call, namely the view that bind cast from
    // the tree.
    return rootView;
  }

  @NonNull
  public static CommunityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is always false here and done separately below, so if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGroupsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that was just looked up and not found.
    missingId: {
      id = R.id.adsView;
      // findChildViewById is generic, so this typed assignment casts the result. A view of another
      // type under this id throws ClassCastException rather than the missing-view error.
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Example: if adsView is found but this button is not, id is
      // R.id.btnTryAgainViewDisplayAction at the break, and the exception names that resource.
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llNoGroupViewDisplay;
      LinearLayout llNoGroupViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llNoGroupViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoInternetDisplayView;
      LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetDisplayView == null) {
        break missingId;
      }

      id = R.id.rvGroupViewDisplay;
      RecyclerView rvGroupViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvEmptyGroupViewDisplay;
      TextView tvEmptyGroupViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGroupViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvEmptyGroupViewTitleDisplay;
      TextView tvEmptyGroupViewTitleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGroupViewTitleDisplay == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new CommunityGroupsBinding((RelativeLayout) rootView, adsView,
          btnTryAgainViewDisplayAction, llNoGroupViewDisplay, llNoInternetDisplayView,
          rvGroupViewDisplay, tvEmptyGroupViewDisplay, tvEmptyGroupViewTitleDisplay);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like :id/llNoGroupViewDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
