/*
 * Binds the uninstall screen: a ConstraintLayout root with an ad widget view, two buttons, two
 * images, a toolbar container and two text views. Each inflate overload creates the layout,
 * optionally adds it to a parent, and then passes it to bind. bind resolves all eight children in
 * field order and throws with the first missing id's name, so construction succeeds only when the
 * layout has every required view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class UninstallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final AppCompatButton btnCheckLocationPermission;

    @NonNull
    public final AppCompatButton btnUninstall;

    @NonNull
    public final ImageView imgUn;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout toolbarMain;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the given references unchecked; the NonNull annotations do not stop nulls at runtime,
     * so bind is the safe way to build an instance.
     */
    public UninstallBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adsView,
            @NonNull AppCompatButton btnCheckLocationPermission,
            @NonNull AppCompatButton btnUninstall, @NonNull ImageView imgUn,
            @NonNull ImageView ivBack, @NonNull RelativeLayout toolbarMain,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.btnCheckLocationPermission = btnCheckLocationPermission;
        this.btnUninstall = btnUninstall;
        this.imgUn = imgUn;
        this.ivBack = ivBack;
        this.toolbarMain = toolbarMain;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UninstallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UninstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so it returns the screen's root view; the
        // parent only helps generate layout params for that root.
        View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
        // Attaching is handled here instead of by the inflater. A true flag with a null parent
        // throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UninstallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // id always holds the last lookup tried, so breaking out of the block leaves it pointing
        // at the view that was not found.
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.btnCheckLocationPermission;
            AppCompatButton btnCheckLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckLocationPermission == null) {
                break missingId;
            }

            id = R.id.btnUninstall;
            AppCompatButton btnUninstall = ViewBindings.findChildViewById(rootView, id);
            if (btnUninstall == null) {
                break missingId;
            }

            id = R.id.imgUn;
            ImageView imgUn = ViewBindings.findChildViewById(rootView, id);
            if (imgUn == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.toolbarMain;
            RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMain == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout; another root type raises
            // ClassCastException here.
            return new UninstallBinding((ConstraintLayout) rootView, adsView,
                    btnCheckLocationPermission, btnUninstall, imgUn, ivBack, toolbarMain, tvDesc,
                    tvTitle);
        }
        // Runs only after a break. For example, if btnUninstall is missing, the ad view and
        // btnCheckLocationPermission are found, id keeps btnUninstall's id, and the message ends
        // with a name like package:id/btnUninstall.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
