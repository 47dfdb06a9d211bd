/*
 * Wraps the views of the fragment_group_chat layout as typed final fields. A caller either
 * inflates the layout through one of the inflate methods or passes an existing root view to bind.
 * bind looks up each of the five required children by id and builds the object only when all are
 * found, so every field is non-null afterwards. getRoot hands back the RelativeLayout root to
 * place on screen.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class GroupChatFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgainViewDisplayAction;

  @NonNull
  public final LinearLayout llAddGroupViewDisplay;

  @NonNull
  public final LinearLayout llNoGroupViewDisplay;

  @NonNull
  public final LinearLayout llNoInternetDisplayView;

  @NonNull
  public final RecyclerView rvGroupViewDisplay;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that ensures each
   * is present.
   */
  public GroupChatFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainViewDisplayAction, @NonNull LinearLayout llAddGroupViewDisplay,
      @NonNull LinearLayout llNoGroupViewDisplay, @NonNull LinearLayout llNoInternetDisplayView,
      @NonNull RecyclerView rvGroupViewDisplay) {
    this.rootView = rootView;
    this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
    this.llAddGroupViewDisplay = llAddGroupViewDisplay;
    this.llNoGroupViewDisplay = llNoGroupViewDisplay;
    this.llNoInternetDisplayView = llNoInternetDisplayView;
    this.rvGroupViewDisplay = rvGroupViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout parameters
    // against, so those parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before the lookup, so a break leaves id holding the first id not
    // found, in the order checked.
    missingId: {
      id = R.id.btnTryAgainViewDisplayAction;
      Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainViewDisplayAction == null) {
        break missingId;
      }

      id = R.id.llAddGroupViewDisplay;
      LinearLayout llAddGroupViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llAddGroupViewDisplay == null) {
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

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new GroupChatFragmentBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
          llAddGroupViewDisplay, llNoGroupViewDisplay, llNoInternetDisplayView, rvGroupViewDisplay);
    }
    // For example, with llNoGroupViewDisplay absent, getResourceName yields a name of the form
    // package:id/llNoGroupViewDisplay, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
