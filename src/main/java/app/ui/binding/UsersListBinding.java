/*
 * Binds the fragment_users_list layout, a RelativeLayout root holding a TabLayout and a
 * ViewPager2, into one object with typed references. inflate builds the tree and passes it to
 * bind, which checks the two children in order and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class UsersListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayoutView;

  @NonNull
  public final ViewPager2 viewPagerView;

  public UsersListBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayoutView,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.tabLayoutView = tabLayoutView;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the new view; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayoutView;
      TabLayout tabLayoutView = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }

      // Reached only once tabLayoutView has been found; if both views are absent, only
      // tabLayoutView is reported.
      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      return new UsersListBinding((RelativeLayout) rootView, tabLayoutView, viewPagerView);
    }
    // Example: with viewPagerView missing, id still equals R.id.viewPagerView and the message ends
    // with id/viewPagerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
