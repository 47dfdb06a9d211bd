/*
 * Holds typed references to the views of the fragment_area_alert layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order, then either builds the binding or throws, naming
 * the first id it could not find. Every field is final and is set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class FragmentAreaAlertBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnTryAgainViewDisplayAction;

    @NonNull
    public final ImageView ivAddZoneViewDisplay;

    @NonNull
    public final LinearLayout llNoInternetDisplayView;

    @NonNull
    public final LinearLayout llNotSavedLocationViewDisplay;

    @NonNull
    public final RecyclerView rvZoneListViewDisplay;

    @NonNull
    public final TextView tvSavedPlaceEmptyViewDisplay;

    public FragmentAreaAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnTryAgainViewDisplayAction, @NonNull ImageView ivAddZoneViewDisplay,
            @NonNull LinearLayout llNoInternetDisplayView,
            @NonNull LinearLayout llNotSavedLocationViewDisplay,
            @NonNull RecyclerView rvZoneListViewDisplay,
            @NonNull TextView tvSavedPlaceEmptyViewDisplay) {
        this.rootView = rootView;
        this.btnTryAgainViewDisplayAction = btnTryAgainViewDisplayAction;
        this.ivAddZoneViewDisplay = ivAddZoneViewDisplay;
        this.llNoInternetDisplayView = llNoInternetDisplayView;
        this.llNotSavedLocationViewDisplay = llNotSavedLocationViewDisplay;
        this.rvZoneListViewDisplay = rvZoneListViewDisplay;
        this.tvSavedPlaceEmptyViewDisplay = tvSavedPlaceEmptyViewDisplay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAreaAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout parameters from a parent and
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAreaAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach is always false, so the inflater can still build the
        // root's layout parameters from it. Any attaching is done below, which means the inflated
        // root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_area_alert, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAreaAlertBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Each step sets id before searching, so a break leaves id at the first view found
        // missing. Later views are never checked. Example: if the button exists but
        // ivAddZoneViewDisplay does not, id is R.id.ivAddZoneViewDisplay when control reaches the
        // throw.
        missingId: {
            id = R.id.btnTryAgainViewDisplayAction;
            Button btnTryAgainViewDisplayAction = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgainViewDisplayAction == null) {
                break missingId;
            }

            id = R.id.ivAddZoneViewDisplay;
            ImageView ivAddZoneViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivAddZoneViewDisplay == null) {
                break missingId;
            }

            id = R.id.llNoInternetDisplayView;
            LinearLayout llNoInternetDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (llNoInternetDisplayView == null) {
                break missingId;
            }

            id = R.id.llNotSavedLocationViewDisplay;
            LinearLayout llNotSavedLocationViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llNotSavedLocationViewDisplay == null) {
                break missingId;
            }

            id = R.id.rvZoneListViewDisplay;
            RecyclerView rvZoneListViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rvZoneListViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvSavedPlaceEmptyViewDisplay;
            TextView tvSavedPlaceEmptyViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedPlaceEmptyViewDisplay == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeed. The cast needs the layout root to
            // be a RelativeLayout and throws ClassCastException otherwise.
            return new FragmentAreaAlertBinding((RelativeLayout) rootView, btnTryAgainViewDisplayAction,
                    ivAddZoneViewDisplay, llNoInternetDisplayView, llNotSavedLocationViewDisplay,
                    rvZoneListViewDisplay, tvSavedPlaceEmptyViewDisplay);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view as it is written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
