/*
 * Holds typed references to the views of the activity_help_us_v2 layout: the IkmWidgetAdView, four
 * CardViews, five AppCompatImageViews, the toolbar RelativeLayout and the root LinearLayout.
 * inflate builds the tree and hands the root to bind. bind checks eleven child ids in field order
 * and stops at the first missing one. The root is stored twice, as rootView and as
 * mainLayoutContainerViewDisplay, so both fields point at the same LinearLayout. getRoot returns
 * that object typed as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class HelpUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IkmWidgetAdView adsView;

    @NonNull
    public final CardView cvAddFriendAccountViewDisplay;

    @NonNull
    public final CardView cvCreateNewGroup;

    @NonNull
    public final CardView cvJoinGroup;

    @NonNull
    public final CardView cvSecurityCode;

    @NonNull
    public final AppCompatImageView ivBackViewDisplay;

    @NonNull
    public final AppCompatImageView ivBuddy;

    @NonNull
    public final AppCompatImageView ivJoinGroupNav;

    @NonNull
    public final AppCompatImageView ivNewGroupNav;

    @NonNull
    public final AppCompatImageView ivSecurityCodeNav;

    /**
     * This is the same object as rootView, not a separate child. bind assigns it from the root by
     * cast instead of looking it up.
     */
    @NonNull
    public final LinearLayout mainLayoutContainerViewDisplay;

    @NonNull
    public final RelativeLayout rlToolbarViewSetUpDisplay;

    /**
     * Stores the given views as they are, with no lookup or check of its own. bind is the path
     * that confirms each view exists before calling it.
     */
    public HelpUsBinding(@NonNull LinearLayout rootView, @NonNull IkmWidgetAdView adsView,
            @NonNull CardView cvAddFriendAccountViewDisplay,
            @NonNull CardView cvCreateNewGroup, @NonNull CardView cvJoinGroup,
            @NonNull CardView cvSecurityCode, @NonNull AppCompatImageView ivBackViewDisplay,
            @NonNull AppCompatImageView ivBuddy, @NonNull AppCompatImageView ivJoinGroupNav,
            @NonNull AppCompatImageView ivNewGroupNav, @NonNull AppCompatImageView ivSecurityCodeNav,
            @NonNull LinearLayout mainLayoutContainerViewDisplay,
            @NonNull RelativeLayout rlToolbarViewSetUpDisplay) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.cvAddFriendAccountViewDisplay = cvAddFriendAccountViewDisplay;
        this.cvCreateNewGroup = cvCreateNewGroup;
        this.cvJoinGroup = cvJoinGroup;
        this.cvSecurityCode = cvSecurityCode;
        this.ivBackViewDisplay = ivBackViewDisplay;
        this.ivBuddy = ivBuddy;
        this.ivJoinGroupNav = ivJoinGroupNav;
        this.ivNewGroupNav = ivNewGroupNav;
        this.ivSecurityCodeNav = ivSecurityCodeNav;
        this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
        this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is built without parent layout parameters
        // and is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so bind always receives the inflated LinearLayout rather
        // than the parent. Attaching, if asked for, happens separately on the next lines.
        View root = inflater.inflate(R.layout.activity_help_us_v2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpUsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Every lookup writes id before searching, so after a break id names the first view that
        // came back null. Example: if adsView and cvAddFriendAccountViewDisplay are found but
        // cvCreateNewGroup is not, the loop stops there. id is then R.id.cvCreateNewGroup, and
        // none of the remaining eight views are checked.
        missingId: {
            id = R.id.adsView;
            IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.cvAddFriendAccountViewDisplay;
            CardView cvAddFriendAccountViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (cvAddFriendAccountViewDisplay == null) {
                break missingId;
            }

            id = R.id.cvCreateNewGroup;
            CardView cvCreateNewGroup = ViewBindings.findChildViewById(rootView, id);
            if (cvCreateNewGroup == null) {
                break missingId;
            }

            id = R.id.cvJoinGroup;
            CardView cvJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (cvJoinGroup == null) {
                break missingId;
            }

            id = R.id.cvSecurityCode;
            CardView cvSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (cvSecurityCode == null) {
                break missingId;
            }

            id = R.id.ivBackViewDisplay;
            AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivBackViewDisplay == null) {
                break missingId;
            }

            id = R.id.ivBuddy;
            AppCompatImageView ivBuddy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuddy == null) {
                break missingId;
            }

            id = R.id.ivJoinGroupNav;
            AppCompatImageView ivJoinGroupNav = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinGroupNav == null) {
                break missingId;
            }

            id = R.id.ivNewGroupNav;
            AppCompatImageView ivNewGroupNav = ViewBindings.findChildViewById(rootView, id);
            if (ivNewGroupNav == null) {
                break missingId;
            }

            id = R.id.ivSecurityCodeNav;
            AppCompatImageView ivSecurityCodeNav = ViewBindings.findChildViewById(rootView, id);
            if (ivSecurityCodeNav == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's children, not the root itself, so
            // the container that is the root is taken by cast. id is not changed for this step
            // because it produces no null. The cast throws ClassCastException if the layout root
            // is not a LinearLayout.
            LinearLayout mainLayoutContainerViewDisplay = (LinearLayout) rootView;

            id = R.id.rlToolbarViewSetUpDisplay;
            RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarViewSetUpDisplay == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups return views. The same root object is
            // passed both as rootView and as mainLayoutContainerViewDisplay.
            return new HelpUsBinding((LinearLayout) rootView, adsView, cvAddFriendAccountViewDisplay,
                    cvCreateNewGroup, cvJoinGroup, cvSecurityCode, ivBackViewDisplay, ivBuddy,
                    ivJoinGroupNav, ivNewGroupNav, ivSecurityCodeNav, mainLayoutContainerViewDisplay,
                    rlToolbarViewSetUpDisplay);
        }
        // getResourceName converts the saved id into its package:type/entry name, so the exception
        // message identifies the exact view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
