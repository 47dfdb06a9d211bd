/*
 * Binds the activity_register_account layout to an object with one final field per required child:
 * ad containers, a toolbar with back button and title, name and code entry views, text labels, a
 * help icon and a row of share icons. inflate creates the tree and hands its root to bind. bind
 * runs nineteen lookups in a fixed order, stopping at the first child that is absent, and only a
 * full set reaches the constructor. Fields are set once in the constructor and never change, so a
 * binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class RegisterAccountBinding implements ViewBinding {
/**
 * The layout root, a RelativeLayout, returned by getRoot.
 */
@NonNull
public final RelativeLayout rootView;

@NonNull
public final IkmWidgetAdView adsView;

@NonNull
public final Button btnAddAccountViewDisplay;

@NonNull
public final EditText edtOtherCodeNameViewDisplay;

/**
 * Held in frAds although its resource id is fr_ads; callers use the field name.
 */
@NonNull
public final FrameLayout frAds;

@NonNull
public final AppCompatImageView ivBackViewDisplay;

@NonNull
public final ImageView ivCopyViewDisplay;

@NonNull
public final ImageView ivFacebookViewDisplay;

@NonNull
public final ImageView ivHelp;

@NonNull
public final ImageView ivInstagramViewDisplay;

@NonNull
public final ImageView ivTwitterViewDisplay;

@NonNull
public final ImageView ivWhatsappViewDisplay;

@NonNull
public final LinearLayout llShareAppViewDisplay;

/**
 * Typed as PinView, so the layout must use that exact class, or a subclass, for this id.
 */
@NonNull
public final PinView pinOtherCodeViewDisplay;

@NonNull
public final RelativeLayout rlToolbarViewSetUpDisplay;

@NonNull
public final TextView tvCodeViewDisplay;

@NonNull
public final TextView tvEnterName;

@NonNull
public final AppCompatTextView tvToolbarTitleViewDisplay;

@NonNull
public final TextView tvUserNameViewDisplay;

@NonNull
public final TextView txtViewDisplay;

/**
 * Takes the root first and then the children in the same order in which bind looks them up.
 */
public RegisterAccountBinding(@NonNull RelativeLayout rootView,
    @NonNull IkmWidgetAdView adsView, @NonNull Button btnAddAccountViewDisplay,
    @NonNull EditText edtOtherCodeNameViewDisplay, @NonNull FrameLayout frAds,
    @NonNull AppCompatImageView ivBackViewDisplay, @NonNull ImageView ivCopyViewDisplay,
    @NonNull ImageView ivFacebookViewDisplay, @NonNull ImageView ivHelp,
    @NonNull ImageView ivInstagramViewDisplay, @NonNull ImageView ivTwitterViewDisplay,
    @NonNull ImageView ivWhatsappViewDisplay, @NonNull LinearLayout llShareAppViewDisplay,
    @NonNull PinView pinOtherCodeViewDisplay, @NonNull RelativeLayout rlToolbarViewSetUpDisplay,
    @NonNull TextView tvCodeViewDisplay, @NonNull TextView tvEnterName,
    @NonNull AppCompatTextView tvToolbarTitleViewDisplay,
    @NonNull TextView tvUserNameViewDisplay, @NonNull TextView txtViewDisplay) {
  this.rootView = rootView;
  this.adsView = adsView;
  this.btnAddAccountViewDisplay = btnAddAccountViewDisplay;
  this.edtOtherCodeNameViewDisplay = edtOtherCodeNameViewDisplay;
  this.frAds = frAds;
  this.ivBackViewDisplay = ivBackViewDisplay;
  this.ivCopyViewDisplay = ivCopyViewDisplay;
  this.ivFacebookViewDisplay = ivFacebookViewDisplay;
  this.ivHelp = ivHelp;
  this.ivInstagramViewDisplay = ivInstagramViewDisplay;
  this.ivTwitterViewDisplay = ivTwitterViewDisplay;
  this.ivWhatsappViewDisplay = ivWhatsappViewDisplay;
  this.llShareAppViewDisplay = llShareAppViewDisplay;
  this.pinOtherCodeViewDisplay = pinOtherCodeViewDisplay;
  this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
  this.tvCodeViewDisplay = tvCodeViewDisplay;
  this.tvEnterName = tvEnterName;
  this.tvToolbarTitleViewDisplay = tvToolbarTitleViewDisplay;
  this.tvUserNameViewDisplay = tvUserNameViewDisplay;
  this.txtViewDisplay = txtViewDisplay;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static RegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with no parent and no attaching; the root is returned detached.
  return inflate(inflater, null, false);
}

@NonNull
public static RegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is left out of the inflater call so the root can take the parent's layout parameters
  // while being added only by the explicit addView below, which needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_register_account, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // A layout that inflates but lacks one of the nineteen ids fails inside bind, not here.
  return bind(root);
}

@NonNull
public static RegisterAccountBinding bind(@NonNull View rootView) {
  int id;
  // Every lookup below breaks out of this labelled block on null; reaching the return means all
  // children were found.
  missingId: {
    id = R.id.adsView;
    // The generic result is cast to the variable's type on assignment, so a child with this id but
    // a different view class throws ClassCastException rather than reaching the null check.
    IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, id);
    if (adsView == null) {
      break missingId;
    }

    id = R.id.btnAddAccountViewDisplay;
    Button btnAddAccountViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (btnAddAccountViewDisplay == null) {
      break missingId;
    }

    id = R.id.edtOtherCodeNameViewDisplay;
    // Typed as EditText, so the view with this id must be an EditText or subclass.
    EditText edtOtherCodeNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (edtOtherCodeNameViewDisplay == null) {
      break missingId;
    }

    // The id name uses an underscore; a missing view here is reported as fr_ads, not frAds.
    id = R.id.fr_ads;
    FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
    if (frAds == null) {
      break missingId;
    }

    id = R.id.ivBackViewDisplay;
    // Requires an AppCompatImageView, unlike the other icons, which only need to be ImageView.
    AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivBackViewDisplay == null) {
      break missingId;
    }

    id = R.id.ivCopyViewDisplay;
    ImageView ivCopyViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivCopyViewDisplay == null) {
      break missingId;
    }

    id = R.id.ivFacebookViewDisplay;
    ImageView ivFacebookViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivFacebookViewDisplay == null) {
      break missingId;
    }

    id = R.id.ivHelp;
    ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
    if (ivHelp == null) {
      break missingId;
    }

    id = R.id.ivInstagramViewDisplay;
    ImageView ivInstagramViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivInstagramViewDisplay == null) {
      break missingId;
    }

    id = R.id.ivTwitterViewDisplay;
    ImageView ivTwitterViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivTwitterViewDisplay == null) {
      break missingId;
    }

    id = R.id.ivWhatsappViewDisplay;
    ImageView ivWhatsappViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (ivWhatsappViewDisplay == null) {
      break missingId;
    }

    id = R.id.llShareAppViewDisplay;
    LinearLayout llShareAppViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (llShareAppViewDisplay == null) {
      break missingId;
    }

    // Looked up after the share row; if both it and an earlier view are missing, only the earlier
    // one is named.
    id = R.id.pinOtherCodeViewDisplay;
    PinView pinOtherCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (pinOtherCodeViewDisplay == null) {
      break missingId;
    }

    id = R.id.rlToolbarViewSetUpDisplay;
    RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, id);
    if (rlToolbarViewSetUpDisplay == null) {
      break missingId;
    }

    id = R.id.tvCodeViewDisplay;
    TextView tvCodeViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (tvCodeViewDisplay == null) {
      break missingId;
    }

    id = R.id.tvEnterName;
    TextView tvEnterName = ViewBindings.findChildViewById(rootView, id);
    if (tvEnterName == null) {
      break missingId;
    }

    id = R.id.tvToolbarTitleViewDisplay;
    // Requires an AppCompatTextView, while the other text fields accept any TextView.
    AppCompatTextView tvToolbarTitleViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (tvToolbarTitleViewDisplay == null) {
      break missingId;
    }

    id = R.id.tvUserNameViewDisplay;
    TextView tvUserNameViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (tvUserNameViewDisplay == null) {
      break missingId;
    }

    id = R.id.txtViewDisplay;
    TextView txtViewDisplay = ViewBindings.findChildViewById(rootView, id);
    if (txtViewDisplay == null) {
      break missingId;
    }

    // The root is cast to RelativeLayout only here, after every child check, so a wrong root type
    // surfaces as ClassCastException only when all nineteen children are present.
    return new RegisterAccountBinding((RelativeLayout) rootView, adsView,
        btnAddAccountViewDisplay, edtOtherCodeNameViewDisplay, frAds, ivBackViewDisplay,
        ivCopyViewDisplay, ivFacebookViewDisplay, ivHelp, ivInstagramViewDisplay,
        ivTwitterViewDisplay, ivWhatsappViewDisplay, llShareAppViewDisplay, pinOtherCodeViewDisplay,
        rlToolbarViewSetUpDisplay, tvCodeViewDisplay, tvEnterName, tvToolbarTitleViewDisplay,
        tvUserNameViewDisplay, txtViewDisplay);
  }
  // id keeps the last value assigned before the break; for example, if all views up to ivHelp are
  // found but ivInstagramViewDisplay is not, the message names ivInstagramViewDisplay.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
