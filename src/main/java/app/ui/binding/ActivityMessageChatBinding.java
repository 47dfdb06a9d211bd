/*
 * Gives the message chat layout one object whose typed final fields point at its child views, so
 * callers skip repeated lookups. Either inflate overload builds the layout from its resource and
 * hands the root to bind. bind finds each required child by id in a fixed order, casts it to its
 * field type and passes them all to the constructor. The first failed lookup stops bind and
 * throws, so a binding that bind returns has every field set. The root itself fills two fields,
 * rootView and mainLayoutContainerViewDisplay.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * bind is the only method shown that calls the constructor, and it does so only after every lookup
 * has succeeded.
 */
public final class ActivityMessageChatBinding implements ViewBinding {
  @NonNull
  public final IkmWidgetAdView adsViewBnner;

  @NonNull
  public final ImageView btnSendViewDisplay;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout linear01ViewDisplay;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llChatBoxViewDisplay;

  @NonNull
  public final LinearLayout llNoChatViewDisplay;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final EditText messageBoxViewDisplay;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final RecyclerView rvChatViewDisplay;

  @NonNull
  public final AppCompatTextView tvToolbarTitleViewDisplay;

  /**
   * Stores the views as given and checks nothing, so a direct caller must itself supply the
   * non-null views the annotations ask for.
   */
  public ActivityMessageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull IkmWidgetAdView adsViewBnner, @NonNull ImageView btnSendViewDisplay,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull LinearLayout linear01ViewDisplay,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llChatBoxViewDisplay,
      @NonNull LinearLayout llNoChatViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull EditText messageBoxViewDisplay, @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
      @NonNull RecyclerView rvChatViewDisplay,
      @NonNull AppCompatTextView tvToolbarTitleViewDisplay) {
    this.rootView = rootView;
    this.adsViewBnner = adsViewBnner;
    this.btnSendViewDisplay = btnSendViewDisplay;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.linear01ViewDisplay = linear01ViewDisplay;
    this.llAdContainer = llAdContainer;
    this.llChatBoxViewDisplay = llChatBoxViewDisplay;
    this.llNoChatViewDisplay = llNoChatViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.messageBoxViewDisplay = messageBoxViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.rvChatViewDisplay = rvChatViewDisplay;
    this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params for the root
    // from parent without adding it; any attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_message_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageChatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adsViewBnner;
      IkmWidgetAdView adsViewBnner = (IkmWidgetAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsViewBnner == null) {
        break missingId;
      }

      id = R.id.btnSendViewDisplay;
      ImageView btnSendViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSendViewDisplay == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.linear01ViewDisplay;
      LinearLayout linear01ViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear01ViewDisplay == null) {
        break missingId;
      }

      id = R.id.llAdContainer;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.llChatBoxViewDisplay;
      LinearLayout llChatBoxViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChatBoxViewDisplay == null) {
        break missingId;
      }

      id = R.id.llNoChatViewDisplay;
      LinearLayout llNoChatViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoChatViewDisplay == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-view error.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      id = R.id.messageBoxViewDisplay;
      EditText messageBoxViewDisplay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageBoxViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      id = R.id.rvChatViewDisplay;
      RecyclerView rvChatViewDisplay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChatViewDisplay == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleViewDisplay;
      AppCompatTextView tvToolbarTitleViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleViewDisplay == null) {
        break missingId;
      }

      return new ActivityMessageChatBinding((RelativeLayout) rootView, adsViewBnner,
          btnSendViewDisplay, ivBackViewDisplay, linear01ViewDisplay, llAdContainer,
          llChatBoxViewDisplay, llNoChatViewDisplay, mainLayoutContainerViewDisplay,
          messageBoxViewDisplay, rlToolbarViewSetUpDisplay, rvChatViewDisplay,
          tvToolbarTitleViewDisplay);
    }
    // Only reached by a break, so id holds the first id in lookup order that found no view; for
    // example, with adsViewBnner present but the send button absent, id is R.id.btnSendViewDisplay
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that handles a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
