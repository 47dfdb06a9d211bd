/*
 * Holds typed references to the views of row_layout_language_selection: a flag ImageView, a
 * RadioButton and a name TextView inside a RelativeLayout root. inflate builds the row and hands
 * its root to bind, which checks the children in order and throws on the first missing id. The
 * root is stored twice, as rootView and as rlMainLanguageViewDisplay.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class LanguageRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFlagIcon;

    @NonNull
    public final RadioButton rbEnglishViewDisplay;

    @NonNull
    public final RelativeLayout rlMainLanguageViewDisplay;

    @NonNull
    public final TextView tvLanguageNameViewDisplay;

    public LanguageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlagIcon,
            @NonNull RadioButton rbEnglishViewDisplay,
            @NonNull RelativeLayout rlMainLanguageViewDisplay,
            @NonNull TextView tvLanguageNameViewDisplay) {
        this.rootView = rootView;
        this.ivFlagIcon = ivFlagIcon;
        this.rbEnglishViewDisplay = rbEnglishViewDisplay;
        this.rlMainLanguageViewDisplay = rlMainLanguageViewDisplay;
        this.tvLanguageNameViewDisplay = tvLanguageNameViewDisplay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so bind gets the row itself. parent only supplies layout
        // parameters, and attaching happens on the next lines, which need a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_layout_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // id is set before each search, so a break leaves it naming the missing view. If
        // ivFlagIcon is absent, the radio button and text view are never checked.
        missingId: {
            id = R.id.ivFlagIcon;
            ImageView ivFlagIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFlagIcon == null) {
                break missingId;
            }

            id = R.id.rbEnglishViewDisplay;
            RadioButton rbEnglishViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rbEnglishViewDisplay == null) {
                break missingId;
            }

            // The root is not a child, so ViewBindings.findChildViewById would not find it. It is
            // taken by cast instead, and id stays at the previous value because this step cannot
            // fail with a null.
            RelativeLayout rlMainLanguageViewDisplay = (RelativeLayout) rootView;

            id = R.id.tvLanguageNameViewDisplay;
            TextView tvLanguageNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageNameViewDisplay == null) {
                break missingId;
            }

            return new LanguageRowBinding((RelativeLayout) rootView, ivFlagIcon, rbEnglishViewDisplay,
                    rlMainLanguageViewDisplay, tvLanguageNameViewDisplay);
        }
        // Reached only after a break. The id is turned into its package:type/entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
