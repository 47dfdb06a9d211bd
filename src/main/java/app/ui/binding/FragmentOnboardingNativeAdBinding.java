/*
 * Binds a layout with a ConstraintLayout root that holds an ad widget, a loading overlay with an
 * image and a text, and a navigation block with a title. inflate builds the tree from the layout
 * resource and passes it to bind. bind finds six children by id, stops at the first one missing
 * and throws naming it, and otherwise builds the binding. The root is stored both as rootLayout
 * and as interAdContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Holds eight fields but seven distinct views, because interAdContainer is not a separate child
 * but a second reference to the root.
 */
public final class FragmentOnboardingNativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IkmWidgetAdView containerAds;

    @NonNull
    public final ConstraintLayout ctContainerNavigate;

    @NonNull
    public final AppCompatImageView imvLoadingTap;

    /**
     * Filled from the root view in bind, so it is the same object as rootLayout, and anything set
     * on it applies to the whole tree.
     */
    @NonNull
    public final ConstraintLayout interAdContainer;

    @NonNull
    public final TextView interAdLoadingAdsText;

    /**
     * Looked up by id, unlike interAdContainer, so it is a descendant of the root rather than the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout loadingAds;

    @NonNull
    public final AppCompatTextView tvTitleNavigate;

    public FragmentOnboardingNativeAdBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IkmWidgetAdView containerAds,
            @NonNull ConstraintLayout ctContainerNavigate,
            @NonNull AppCompatImageView imvLoadingTap,
            @NonNull ConstraintLayout interAdContainer,
            @NonNull TextView interAdLoadingAdsText, @NonNull ConstraintLayout loadingAds,
            @NonNull AppCompatTextView tvTitleNavigate) {
        this.rootLayout = rootLayout;
        this.containerAds = containerAds;
        this.ctContainerNavigate = ctContainerNavigate;
        this.imvLoadingTap = imvLoadingTap;
        this.interAdContainer = interAdContainer;
        this.interAdLoadingAdsText = interAdLoadingAdsText;
        this.loadingAds = loadingAds;
        this.tvTitleNavigate = tvTitleNavigate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentOnboardingNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the layout resource fragment_new_onboarding_native_full_ad1. Passing false to the
     * inflate call keeps attachment under this method's control, and a true attachToParent needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentOnboardingNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_onboarding_native_full_ad1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in declaration order; the first missing id ends the block with id still
     * naming it. For example, if tvTitleNavigate is absent, the five earlier lookups succeed and
     * the message names tvTitleNavigate.
     */
    @NonNull
    public static FragmentOnboardingNativeAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.containerAds;
            IkmWidgetAdView containerAds = ViewBindings.findChildViewById(rootView, id);
            if (containerAds == null) {
                break missingId;
            }

            id = R.id.ctContainerNavigate;
            ConstraintLayout ctContainerNavigate = ViewBindings.findChildViewById(rootView, id);
            if (ctContainerNavigate == null) {
                break missingId;
            }

            id = R.id.imvLoadingTap;
            AppCompatImageView imvLoadingTap = ViewBindings.findChildViewById(rootView, id);
            if (imvLoadingTap == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so no id is recorded for it. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout interAdContainer = (ConstraintLayout) rootView;

            id = R.id.interAd_loadingAdsText;
            TextView interAdLoadingAdsText = ViewBindings.findChildViewById(rootView, id);
            if (interAdLoadingAdsText == null) {
                break missingId;
            }

            id = R.id.loadingAds;
            ConstraintLayout loadingAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingAds == null) {
                break missingId;
            }

            id = R.id.tvTitleNavigate;
            AppCompatTextView tvTitleNavigate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNavigate == null) {
                break missingId;
            }

            // Passes rootView, cast a second time, as rootLayout, alongside the earlier cast
            // already stored in interAdContainer.
            return new FragmentOnboardingNativeAdBinding((ConstraintLayout) rootView, containerAds,
                    ctContainerNavigate, imvLoadingTap, interAdContainer, interAdLoadingAdsText,
                    loadingAds, tvTitleNavigate);
        }
        // Reachable only through a break, so id always holds an id that was assigned and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
