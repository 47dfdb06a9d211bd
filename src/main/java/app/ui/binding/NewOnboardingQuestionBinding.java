/*
 * Binds the onboarding question screen, whose root is a ConstraintLayout holding a single fragment
 * container. inflate builds the layout and hands its root to bind. bind finds the container by id
 * and throws with that id's resource name if the container is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class NewOnboardingQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Keeps the references exactly as passed; main and rootView are expected to be the same view, as
   * bind supplies them.
   */
  public NewOnboardingQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for adding the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only provides layout params; the addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.activity_new_onboarding_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOnboardingQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the fragment container is looked up, so on failure id always names that container.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a separate child, so both fields share one
      // view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new NewOnboardingQuestionBinding((ConstraintLayout) rootView, fragmentContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
