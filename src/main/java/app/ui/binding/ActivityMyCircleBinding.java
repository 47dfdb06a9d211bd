/*
 * Wraps an inflated layout in an object whose final fields hold its views, so callers can reach
 * each widget without their own findViewById calls. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up each required child by id, stops at the first one
 * it cannot find and throws, and otherwise passes all the views to the constructor. The root must
 * be a RelativeLayout and is stored twice, as rootLayout and as layoutTopView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/**
 * Holds fifteen view references for one inflated tree. Instances come from bind, from either
 * inflate overload, or from the public constructor when the caller already has the views.
 */
public final class ActivityMyCircleBinding implements ViewBinding {
    /**
     * Root of the tree; when built through bind it is the same object as layoutTopView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageViewFabAddMember;

    @NonNull
    public final ImageView imgCompassViewDisplay;

    @NonNull
    public final ImageView imgMapTypeViewDisplay;

    @NonNull
    public final ImageView imgViewCurrentLocationViewDisplay;

    @NonNull
    public final AppCompatImageView ivBackViewDisplay;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it and rootLayout refer to
     * one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutTopView;

    @NonNull
    public final LinearLayout llMemberContainerContainer;

    @NonNull
    public final RecyclerView recyclerviewDisplay;

    @NonNull
    public final RelativeLayout rlToolbarViewSetUpDisplay;

    @NonNull
    public final TextView textViewNoFoundView;

    @NonNull
    public final AppCompatTextView tvToolbarTitleViewDisplay;

    @NonNull
    public final LinearLayout zoomControls;

    @NonNull
    public final ImageButton zoomIn;

    @NonNull
    public final ImageButton zoomOut;

    public ActivityMyCircleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView imageViewFabAddMember, @NonNull ImageView imgCompassViewDisplay,
            @NonNull ImageView imgMapTypeViewDisplay,
            @NonNull ImageView imgViewCurrentLocationViewDisplay,
            @NonNull AppCompatImageView ivBackViewDisplay, @NonNull RelativeLayout layoutTopView,
            @NonNull LinearLayout llMemberContainerContainer,
            @NonNull RecyclerView recyclerviewDisplay,
            @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
            @NonNull TextView textViewNoFoundView,
            @NonNull AppCompatTextView tvToolbarTitleViewDisplay, @NonNull LinearLayout zoomControls,
            @NonNull ImageButton zoomIn, @NonNull ImageButton zoomOut) {
        this.rootLayout = rootLayout;
        this.imageViewFabAddMember = imageViewFabAddMember;
        this.imgCompassViewDisplay = imgCompassViewDisplay;
        this.imgMapTypeViewDisplay = imgMapTypeViewDisplay;
        this.imgViewCurrentLocationViewDisplay = imgViewCurrentLocationViewDisplay;
        this.ivBackViewDisplay = ivBackViewDisplay;
        this.layoutTopView = layoutTopView;
        this.llMemberContainerContainer = llMemberContainerContainer;
        this.recyclerviewDisplay = recyclerviewDisplay;
        this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
        this.textViewNoFoundView = textViewNoFoundView;
        this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
        this.zoomControls = zoomControls;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    /**
     * Implements ViewBinding by returning the root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent but with attachToParent false, so the parent only supplies layout
     * params, and the add happens here, if requested, before bind runs. A true attachToParent
     * calls parent.addView, so the caller must supply a parent in that case.
     */
    @NonNull
    public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child view by id in a fixed order and returns a binding only when all are
     * present. The labeled block lets any failed lookup jump straight to the error path with id
     * still holding the id that failed. For example, if zoom_in is absent, zoom_out is never
     * looked up and the exception names zoom_in.
     */
    @NonNull
    public static ActivityMyCircleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageViewFabAddMember;
            // findChildViewById returns null rather than throwing when no view with the id is
            // found, which is why each result is checked.
            ImageView imageViewFabAddMember = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFabAddMember == null) {
                break missingId;
            }

            id = R.id.imgCompassViewDisplay;
            ImageView imgCompassViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (imgCompassViewDisplay == null) {
                break missingId;
            }

            id = R.id.imgMapTypeViewDisplay;
            ImageView imgMapTypeViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (imgMapTypeViewDisplay == null) {
                break missingId;
            }

            id = R.id.imgViewCurrentLocationViewDisplay;
            ImageView imgViewCurrentLocationViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (imgViewCurrentLocationViewDisplay == null) {
                break missingId;
            }

            id = R.id.ivBackViewDisplay;
            AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivBackViewDisplay == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a RelativeLayout
            // throws ClassCastException here, before the remaining lookups run.
            RelativeLayout layoutTopView = (RelativeLayout) rootView;

            id = R.id.llMemberContainerContainer;
            LinearLayout llMemberContainerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMemberContainerContainer == null) {
                break missingId;
            }

            id = R.id.recyclerviewDisplay;
            RecyclerView recyclerviewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewDisplay == null) {
                break missingId;
            }

            id = R.id.rlToolbarViewSetUpDisplay;
            RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarViewSetUpDisplay == null) {
                break missingId;
            }

            id = R.id.textViewNoFoundView;
            TextView textViewNoFoundView = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoFoundView == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitleViewDisplay;
            AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitleViewDisplay == null) {
                break missingId;
            }

            id = R.id.zoom_controls;
            LinearLayout zoomControls = ViewBindings.findChildViewById(rootView, id);
            if (zoomControls == null) {
                break missingId;
            }

            id = R.id.zoom_in;
            ImageButton zoomIn = ViewBindings.findChildViewById(rootView, id);
            if (zoomIn == null) {
                break missingId;
            }

            id = R.id.zoom_out;
            ImageButton zoomOut = ViewBindings.findChildViewById(rootView, id);
            if (zoomOut == null) {
                break missingId;
            }

            // The root is cast again for rootLayout, so both fields hold the same object.
            return new ActivityMyCircleBinding((RelativeLayout) rootView, imageViewFabAddMember,
                    imgCompassViewDisplay, imgMapTypeViewDisplay, imgViewCurrentLocationViewDisplay,
                    ivBackViewDisplay, layoutTopView, llMemberContainerContainer,
                    recyclerviewDisplay, rlToolbarViewSetUpDisplay, textViewNoFoundView,
                    tvToolbarTitleViewDisplay, zoomControls, zoomIn, zoomOut);
        }
        // Reached only by a break. getResourceName turns the recorded integer into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, matching the null a lookup returned, so a partly filled
        // binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
