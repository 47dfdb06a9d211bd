/*
 * Binds the second onboarding question layout: an ad view, next and previous buttons, four radio
 * buttons, a radio group, a next-button container, and the question, count and title texts. bind
 * looks up these twelve children in the order they are declared, stops at the first one that is
 * absent and throws with its resource name; otherwise it builds the binding. The constructor also
 * fills two extra fields on its own: parentHeading and indicator2 both come from the root it
 * receives, not from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public final class OnboardingQuestion2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final AppCompatButton btnNextViewDisplay;

  @NonNull
  public final Button btnPreViewDisplay;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final RadioButton rbSafety;

  @NonNull
  public final RadioButton rbSharingLocations;

  @NonNull
  public final RadioButton rbStayingConnected;

  @NonNull
  public final RadioGroup rgQuestionOptions;

  @NonNull
  public final RelativeLayout rlNextViewDisplay;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTitle;

  /** The block whose changes the fragment animates (the root), and the step indicator it hides. */
  @NonNull
  public final LinearLayout parentHeading;

  /**
   * Filled in the constructor by findViewById on the root rather than by bind, so bind's
   * missing-view check does not cover this view.
   */
  @NonNull
  public final View indicator2;

  /**
   * Beyond storing the twelve children, this derives parentHeading and indicator2 from rootView,
   * so a binding built directly here gets them from whatever root is passed.
   */
  public OnboardingQuestion2Binding(@NonNull LinearLayout rootView,
      @NonNull IkmWidgetAdView adsView, @NonNull AppCompatButton btnNextViewDisplay,
      @NonNull Button btnPreViewDisplay, @NonNull RadioButton rbOthers,
      @NonNull RadioButton rbSafety, @NonNull RadioButton rbSharingLocations,
      @NonNull RadioButton rbStayingConnected, @NonNull RadioGroup rgQuestionOptions,
      @NonNull RelativeLayout rlNextViewDisplay, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.btnNextViewDisplay = btnNextViewDisplay;
    this.btnPreViewDisplay = btnPreViewDisplay;
    this.rbOthers = rbOthers;
    this.rbSafety = rbSafety;
    this.rbSharingLocations = rbSharingLocations;
    this.rbStayingConnected = rbStayingConnected;
    this.rgQuestionOptions = rgQuestionOptions;
    this.rlNextViewDisplay = rlNextViewDisplay;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTitle = tvTitle;
    // An alias of the root, so changes made through parentHeading act on the same LinearLayout as
    // rootView.
    this.parentHeading = rootView;
    // Searches the whole subtree under the root at construction time, after the other fields are
    // set.
    this.indicator2 = rootView.findViewById(R.id.indicator2);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds the root to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only supplies layout params; the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.fragment_new_onboarding_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingQuestion2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if rbSafety is absent, the lookups for adsView through rbOthers succeed, id is
    // left at R.id.rbSafety, and the break skips the remaining seven lookups before reaching the
    // error path.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnNextViewDisplay;
      AppCompatButton btnNextViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.btnPreViewDisplay;
      Button btnPreViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnPreViewDisplay == null) {
        break missingId;
      }

      id = R.id.rbOthers;
      RadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rbSafety;
      RadioButton rbSafety = ViewBindings.findChildViewById(rootView, id);
      if (rbSafety == null) {
        break missingId;
      }

      id = R.id.rbSharingLocations;
      RadioButton rbSharingLocations = ViewBindings.findChildViewById(rootView, id);
      if (rbSharingLocations == null) {
        break missingId;
      }

      id = R.id.rbStayingConnected;
      RadioButton rbStayingConnected = ViewBindings.findChildViewById(rootView, id);
      if (rbStayingConnected == null) {
        break missingId;
      }

      id = R.id.rgQuestionOptions;
      RadioGroup rgQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestionOptions == null) {
        break missingId;
      }

      id = R.id.rlNextViewDisplay;
      RelativeLayout rlNextViewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rlNextViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type that has all twelve children fails here with ClassCastException instead of
      // the missing-view error.
      return new OnboardingQuestion2Binding((LinearLayout) rootView, adsView, btnNextViewDisplay,
          btnPreViewDisplay, rbOthers, rbSafety, rbSharingLocations, rbStayingConnected,
          rgQuestionOptions, rlNextViewDisplay, tvQuestion, tvQuestionCount, tvTitle);
    }
    // Uses the id set just before the failed lookup, giving the full package:id/name form for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
