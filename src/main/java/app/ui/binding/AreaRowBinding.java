/*
 * Wraps one inflated area row, keeping its root LinearLayout, an ad widget view, four icon image
 * views and two text views as final fields. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind, and both paths end in bind. That
 * method resolves every child by id and fails at once if any of the seven is absent, so a built
 * instance never holds a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class AreaRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final ImageView ivCircleDeleteViewDisplay;

    @NonNull
    public final ImageView ivCircleEditViewDisplay;

    @NonNull
    public final ImageView ivNotificationViewDisplay;

    @NonNull
    public final ImageView ivZoneLocateViewDisplay;

    @NonNull
    public final TextView tvZoneAddressViewDisplay;

    @NonNull
    public final TextView tvZoneNameViewDisplay;

    /**
     * Stores the references exactly as given; the NonNull annotations are not checked at runtime,
     * so bind is what guarantees that each one exists.
     */
    public AreaRowBinding(@NonNull LinearLayout rootView, @NonNull IkmWidgetAdView adsView,
            @NonNull ImageView ivCircleDeleteViewDisplay,
            @NonNull ImageView ivCircleEditViewDisplay, @NonNull ImageView ivNotificationViewDisplay,
            @NonNull ImageView ivZoneLocateViewDisplay, @NonNull TextView tvZoneAddressViewDisplay,
            @NonNull TextView tvZoneNameViewDisplay) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.ivCircleDeleteViewDisplay = ivCircleDeleteViewDisplay;
        this.ivCircleEditViewDisplay = ivCircleEditViewDisplay;
        this.ivNotificationViewDisplay = ivNotificationViewDisplay;
        this.ivZoneLocateViewDisplay = ivZoneLocateViewDisplay;
        this.tvZoneAddressViewDisplay = tvZoneAddressViewDisplay;
        this.tvZoneNameViewDisplay = tvZoneNameViewDisplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done below instead, so the returned view is always the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.row_layout_area, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves the block with id still set to the lookup that failed, so the first
        // absent view in this order is the one reported.
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.ivCircleDeleteViewDisplay;
            ImageView ivCircleDeleteViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleDeleteViewDisplay == null) {
                break missingId;
            }

            id = R.id.ivCircleEditViewDisplay;
            ImageView ivCircleEditViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleEditViewDisplay == null) {
                break missingId;
            }

            id = R.id.ivNotificationViewDisplay;
            ImageView ivNotificationViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationViewDisplay == null) {
                break missingId;
            }

            id = R.id.ivZoneLocateViewDisplay;
            ImageView ivZoneLocateViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivZoneLocateViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvZoneAddressViewDisplay;
            TextView tvZoneAddressViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvZoneAddressViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvZoneNameViewDisplay;
            TextView tvZoneNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvZoneNameViewDisplay == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here rather than the missing-view error.
            return new AreaRowBinding((LinearLayout) rootView, adsView, ivCircleDeleteViewDisplay,
                    ivCircleEditViewDisplay, ivNotificationViewDisplay, ivZoneLocateViewDisplay,
                    tvZoneAddressViewDisplay, tvZoneNameViewDisplay);
        }
        // Reached only through a break. If ivCircleEditViewDisplay is absent, the first three
        // lookups succeed and id stays at that view's id, so the message ends with a name of the
        // form package:id/ivCircleEditViewDisplay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
