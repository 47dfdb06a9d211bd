/*
 * Binds a layout with a LinearLayout root that holds text views, a radio group, five radio
 * buttons, two buttons, a relative layout and an ad widget. inflate builds the tree and hands it
 * to bind. bind finds thirteen children by id in order and throws on the first one absent, naming
 * it in the message. The constructor itself derives two further fields from the root,
 * parentHeading and indicator2, so they are set the same way whether the binding comes from bind
 * or from a caller passing views directly.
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

/**
 * Has sixteen final fields: fourteen set from constructor arguments and two computed from the root
 * inside the constructor.
 */
public final class FragmentOnboardingQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final AppCompatButton btnNextViewDisplay;

    @NonNull
    public final Button btnSkip;

    /**
     * Each option is bound by its own id. bind requires all five, and nothing here checks which
     * group they sit in.
     */
    @NonNull
    public final RadioButton rbChildren;

    @NonNull
    public final RadioButton rbFamily;

    @NonNull
    public final RadioButton rbFriends;

    @NonNull
    public final RadioButton rbOthers;

    @NonNull
    public final RadioButton rbPartners;

    /**
     * bind only confirms that a RadioGroup with this id exists; the binding does not track which
     * button is checked.
     */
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
     * Not part of bind's checks. The constructor fills it with findViewById on the root, which
     * searches the root and its descendants, so its absence does not raise bind's missing-view
     * exception.
     */
    @NonNull
    public final View indicator2;

    public FragmentOnboardingQuestionBinding(@NonNull LinearLayout rootLayout,
            @NonNull IkmWidgetAdView adsView,
            @NonNull AppCompatButton btnNextViewDisplay, @NonNull Button btnSkip,
            @NonNull RadioButton rbChildren, @NonNull RadioButton rbFamily,
            @NonNull RadioButton rbFriends, @NonNull RadioButton rbOthers,
            @NonNull RadioButton rbPartners, @NonNull RadioGroup rgQuestionOptions,
            @NonNull RelativeLayout rlNextViewDisplay, @NonNull TextView tvQuestion,
            @NonNull TextView tvQuestionCount, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.adsView = adsView;
        this.btnNextViewDisplay = btnNextViewDisplay;
        this.btnSkip = btnSkip;
        this.rbChildren = rbChildren;
        this.rbFamily = rbFamily;
        this.rbFriends = rbFriends;
        this.rbOthers = rbOthers;
        this.rbPartners = rbPartners;
        this.rgQuestionOptions = rgQuestionOptions;
        this.rlNextViewDisplay = rlNextViewDisplay;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCount = tvQuestionCount;
        this.tvTitle = tvTitle;
        // Assigned the root itself, so parentHeading and rootLayout are one LinearLayout.
        this.parentHeading = rootLayout;
        // Runs after all arguments are stored and searches from rootLayout, so callers using the
        // public constructor get this lookup too.
        this.indicator2 = rootLayout.findViewById(R.id.indicator2);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout resource fragment_new_onboarding_question1 is inflated unattached. Only a true
     * attachToParent adds it, which requires parent to be non-null.
     */
    @NonNull
    public static FragmentOnboardingQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_onboarding_question1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the same early-exit pattern as the other bindings. For example, if rbOthers is absent,
     * adsView through rbFriends are found, id is left at rbOthers, and the remaining six lookups
     * never run.
     */
    @NonNull
    public static FragmentOnboardingQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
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

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.rbChildren;
            RadioButton rbChildren = ViewBindings.findChildViewById(rootView, id);
            if (rbChildren == null) {
                break missingId;
            }

            id = R.id.rbFamily;
            RadioButton rbFamily = ViewBindings.findChildViewById(rootView, id);
            if (rbFamily == null) {
                break missingId;
            }

            id = R.id.rbFriends;
            RadioButton rbFriends = ViewBindings.findChildViewById(rootView, id);
            if (rbFriends == null) {
                break missingId;
            }

            id = R.id.rbOthers;
            RadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
            if (rbOthers == null) {
                break missingId;
            }

            id = R.id.rbPartners;
            RadioButton rbPartners = ViewBindings.findChildViewById(rootView, id);
            if (rbPartners == null) {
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

            // The cast to LinearLayout is the only check on the root's type. A different root
            // throws ClassCastException here, after all the lookups have succeeded.
            return new FragmentOnboardingQuestionBinding((LinearLayout) rootView, adsView,
                    btnNextViewDisplay, btnSkip, rbChildren, rbFamily, rbFriends, rbOthers,
                    rbPartners, rgQuestionOptions, rlNextViewDisplay, tvQuestion, tvQuestionCount,
                    tvTitle);
        }
        // Converts the recorded id to its resource name so the message identifies the view absent
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
