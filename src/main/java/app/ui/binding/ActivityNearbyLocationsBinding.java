/*
 * Binds a layout whose RelativeLayout root holds an ad widget, a back image, a toolbar layout and
 * a RecyclerView. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds the four children by id in that order and throws on the first one missing, naming it in
 * the message; otherwise it constructs the binding from them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Holds the root and four child views; every field is final and set once by the constructor.
 */
public final class ActivityNearbyLocationsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The ad widget. bind requires it, so a layout without this id fails to bind rather than
     * producing a binding with no ad view.
     */
    @NonNull
    public final IkmWidgetAdView adsViewBnner;

    @NonNull
    public final AppCompatImageView ivBackViewDisplay;

    @NonNull
    public final RelativeLayout rlToolbarViewSetUpDisplay;

    @NonNull
    public final RecyclerView rvNearByPlacesViewDisplay;

    public ActivityNearbyLocationsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull IkmWidgetAdView adsViewBnner,
            @NonNull AppCompatImageView ivBackViewDisplay,
            @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
            @NonNull RecyclerView rvNearByPlacesViewDisplay) {
        this.rootLayout = rootLayout;
        this.adsViewBnner = adsViewBnner;
        this.ivBackViewDisplay = ivBackViewDisplay;
        this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
        this.rvNearByPlacesViewDisplay = rvNearByPlacesViewDisplay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds root to parent only when attachToParent is true, and in that case parent must not be
     * null. The inflate call always passes false, so the parent only contributes layout params.
     */
    @NonNull
    public static ActivityNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nearby_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any break out of the labeled block leaves id set to the id that was not found, and the
     * lookups after it are skipped.
     */
    @NonNull
    public static ActivityNearbyLocationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.adsViewBnner;
            IkmWidgetAdView adsViewBnner = ViewBindings.findChildViewById(rootView, id);
            if (adsViewBnner == null) {
                break missingId;
            }

            id = R.id.ivBackViewDisplay;
            AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivBackViewDisplay == null) {
                break missingId;
            }

            id = R.id.rlToolbarViewSetUpDisplay;
            RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarViewSetUpDisplay == null) {
                break missingId;
            }

            id = R.id.rvNearByPlacesViewDisplay;
            RecyclerView rvNearByPlacesViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rvNearByPlacesViewDisplay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityNearbyLocationsBinding((RelativeLayout) rootView, adsViewBnner,
                    ivBackViewDisplay, rlToolbarViewSetUpDisplay, rvNearByPlacesViewDisplay);
        }
        // getResourceName converts the recorded id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
