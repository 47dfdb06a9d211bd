/*
 * Holds the views of one community group row: a RelativeLayout root with an ad widget view, a
 * card, two icon image views, four LinearLayout containers and three text views. Both inflate
 * overloads create the layout and then hand the root to bind, which callers can also call directly
 * on a view they inflated themselves. bind looks up all eleven children in a fixed order and stops
 * at the first one it cannot find, so a returned binding always has every field set. Each field is
 * final, and the binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class CommunityGroupRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final CardView cvMainLayout;

    @NonNull
    public final ImageView ivCircleDeleteViewDisplay;

    @NonNull
    public final ImageView ivCircleEditViewDisplay;

    @NonNull
    public final LinearLayout llBtnContainerViewDisplay;

    @NonNull
    public final LinearLayout llChatNowViewDisplay;

    @NonNull
    public final LinearLayout llNavigateAndChatViewDisplay;

    @NonNull
    public final LinearLayout llNavigateViewDisplay;

    @NonNull
    public final TextView tvCircleMemberCountViewDisplay;

    @NonNull
    public final TextView tvCircleNameViewDisplay;

    @NonNull
    public final TextView tvProfileNameTextViewDisplay;

    /**
     * Assigns each reference without checking it. Only bind proves that none is null, so code that
     * calls this constructor directly must supply every view itself.
     */
    public CommunityGroupRowBinding(@NonNull RelativeLayout rootView,
            @NonNull IkmWidgetAdView adsView, @NonNull CardView cvMainLayout,
            @NonNull ImageView ivCircleDeleteViewDisplay,
            @NonNull ImageView ivCircleEditViewDisplay,
            @NonNull LinearLayout llBtnContainerViewDisplay,
            @NonNull LinearLayout llChatNowViewDisplay,
            @NonNull LinearLayout llNavigateAndChatViewDisplay,
            @NonNull LinearLayout llNavigateViewDisplay,
            @NonNull TextView tvCircleMemberCountViewDisplay,
            @NonNull TextView tvCircleNameViewDisplay,
            @NonNull TextView tvProfileNameTextViewDisplay) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.cvMainLayout = cvMainLayout;
        this.ivCircleDeleteViewDisplay = ivCircleDeleteViewDisplay;
        this.ivCircleEditViewDisplay = ivCircleEditViewDisplay;
        this.llBtnContainerViewDisplay = llBtnContainerViewDisplay;
        this.llChatNowViewDisplay = llChatNowViewDisplay;
        this.llNavigateAndChatViewDisplay = llNavigateAndChatViewDisplay;
        this.llNavigateViewDisplay = llNavigateViewDisplay;
        this.tvCircleMemberCountViewDisplay = tvCircleMemberCountViewDisplay;
        this.tvCircleNameViewDisplay = tvCircleNameViewDisplay;
        this.tvProfileNameTextViewDisplay = tvProfileNameTextViewDisplay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the caller must attach the
        // root on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityGroupRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false at this point, so the returned view is the row's root even
        // when a parent is given; the parent is used only to size the root's layout params.
        View root = inflater.inflate(R.layout.row_layout_community_group, parent, false);
        // attachToParent true with a null parent throws at addView, so callers that pass true must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityGroupRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The id variable is declared outside the labeled block, and every break follows an
        // assignment to it, so the code after the block always reads the id of the lookup that
        // failed.
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            // Checked second. If both the ad view and the card were missing, only the ad view's id
            // would be reported, because the block is left at the first miss.
            id = R.id.cvMainLayout;
            CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvMainLayout == null) {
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

            id = R.id.llBtnContainerViewDisplay;
            LinearLayout llBtnContainerViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llBtnContainerViewDisplay == null) {
                break missingId;
            }

            id = R.id.llChatNowViewDisplay;
            LinearLayout llChatNowViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llChatNowViewDisplay == null) {
                break missingId;
            }

            id = R.id.llNavigateAndChatViewDisplay;
            LinearLayout llNavigateAndChatViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llNavigateAndChatViewDisplay == null) {
                break missingId;
            }

            id = R.id.llNavigateViewDisplay;
            LinearLayout llNavigateViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llNavigateViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvCircleMemberCountViewDisplay;
            TextView tvCircleMemberCountViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleMemberCountViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvCircleNameViewDisplay;
            TextView tvCircleNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleNameViewDisplay == null) {
                break missingId;
            }

            id = R.id.tvProfileNameTextViewDisplay;
            TextView tvProfileNameTextViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileNameTextViewDisplay == null) {
                break missingId;
            }

            // The root cast expects a RelativeLayout; if the layout's root is another type, a
            // ClassCastException is thrown here instead of the missing-view error.
            return new CommunityGroupRowBinding((RelativeLayout) rootView, adsView, cvMainLayout,
                    ivCircleDeleteViewDisplay, ivCircleEditViewDisplay, llBtnContainerViewDisplay,
                    llChatNowViewDisplay, llNavigateAndChatViewDisplay, llNavigateViewDisplay,
                    tvCircleMemberCountViewDisplay, tvCircleNameViewDisplay,
                    tvProfileNameTextViewDisplay);
        }
        // For example, if tvCircleNameViewDisplay is absent, ten lookups succeed and id keeps that
        // view's id; getResourceName turns it into a package:id/tvCircleNameViewDisplay style name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
