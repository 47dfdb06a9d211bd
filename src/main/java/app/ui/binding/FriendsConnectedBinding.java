/*
 * Binds the connected-friends screen, whose RelativeLayout root holds a back image, an empty-state
 * container, a toolbar and a RecyclerView. Both inflate overloads and bind lead to one place,
 * bind, which resolves each child by id and throws if one is missing. The root fills two fields,
 * so only four ids are actually looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class FriendsConnectedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackViewDisplay;

    @NonNull
    public final LinearLayout llNoBuddyViewDisplay;

    /**
     * The same object as rootView, because bind assigns both from the one root view.
     */
    @NonNull
    public final RelativeLayout mainLayoutContainerViewDisplay;

    @NonNull
    public final RelativeLayout rlToolbarViewSetUpDisplay;

    @NonNull
    public final RecyclerView rvConnectedBuddies;

    public FriendsConnectedBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBackViewDisplay,
            @NonNull LinearLayout llNoBuddyViewDisplay,
            @NonNull RelativeLayout mainLayoutContainerViewDisplay,
            @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
            @NonNull RecyclerView rvConnectedBuddies) {
        this.rootView = rootView;
        this.ivBackViewDisplay = ivBackViewDisplay;
        this.llNoBuddyViewDisplay = llNoBuddyViewDisplay;
        this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
        this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
        this.rvConnectedBuddies = rvConnectedBuddies;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendsConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendsConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the inflater returns this screen's root; when
        // attachToParent is true, the root is added to the parent in a separate step.
        View root = inflater.inflate(R.layout.activity_friends_connected, parent, false);
        // This step needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendsConnectedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break here carries the failing id to the error code after the block. The lookups run
        // in field order, so the first absent view is the one reported.
        missingId: {
            id = R.id.ivBackViewDisplay;
            AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivBackViewDisplay == null) {
                break missingId;
            }

            id = R.id.llNoBuddyViewDisplay;
            LinearLayout llNoBuddyViewDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llNoBuddyViewDisplay == null) {
                break missingId;
            }

            // The root view is itself the main layout container.
            RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

            id = R.id.rlToolbarViewSetUpDisplay;
            RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarViewSetUpDisplay == null) {
                break missingId;
            }

            id = R.id.rvConnectedBuddies;
            RecyclerView rvConnectedBuddies = ViewBindings.findChildViewById(rootView, id);
            if (rvConnectedBuddies == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the main container. Both
            // casts require a RelativeLayout root.
            return new FriendsConnectedBinding((RelativeLayout) rootView, ivBackViewDisplay,
                    llNoBuddyViewDisplay, mainLayoutContainerViewDisplay, rlToolbarViewSetUpDisplay,
                    rvConnectedBuddies);
        }
        // If, say, rvConnectedBuddies is missing, the other lookups pass, id holds its id, and the
        // message names it in the form package:id/rvConnectedBuddies.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
