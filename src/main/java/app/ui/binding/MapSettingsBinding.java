/*
 * Gives typed access to the views of the activity_map_settings layout: an ad view, toolbar pieces,
 * four cards, and four LinearLayout and RadioButton pairs whose names run default, hybrid,
 * satellite and terrain. Either inflate overload builds the tree and passes its root to bind,
 * which fetches seventeen required children by id in declaration order. bind either constructs the
 * binding with every field non-null or throws naming the first absent view. The class only holds
 * references and adds no listeners or selection state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class MapSettingsBinding implements ViewBinding {
  /**
   * The activity layout's top view, distinct from llMainContainerViewDisplay, which is a
   * RelativeLayout found beneath it by id.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as IkmWidgetAdView; the generic result of findChildViewById is cast to this type on
   * assignment, so the layout must declare that type or a subclass under the adsView id.
   */
  @NonNull
  public final IkmWidgetAdView adsView;

  @NonNull
  public final ImageButton btnDoneViewDisplay;

  /**
   * The four cards are named only by number; which card goes with which map option is set by the
   * layout, not by this class.
   */
  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llDefaultMapViewDisplay;

  @NonNull
  public final LinearLayout llHybridMapViewDisplay;

  /**
   * Unlike the four llXxxMapViewDisplay fields this is a RelativeLayout, so the layout must
   * declare it as one or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMainContainerViewDisplay;

  @NonNull
  public final LinearLayout llSatelliteMapViewDisplay;

  @NonNull
  public final LinearLayout llTerrainMapViewDisplay;

  /**
   * This class adds no grouping between the four radio buttons; keeping only one checked is left
   * to whoever uses the binding.
   */
  @NonNull
  public final RadioButton rbDefaultMapViewDisplay;

  @NonNull
  public final RadioButton rbHybridMapViewDisplay;

  @NonNull
  public final RadioButton rbSatelliteMapViewDisplay;

  @NonNull
  public final RadioButton rbTerrainMapViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  /**
   * Parameter order matches the field order and the argument order in bind; since many parameters
   * share a type, a swapped pair would still compile, so keep the three lists aligned.
   */
  public MapSettingsBinding(@NonNull RelativeLayout root, @NonNull IkmWidgetAdView adsView,
      @NonNull ImageButton btnDoneViewDisplay, @NonNull CardView cv1, @NonNull CardView cv2,
      @NonNull CardView cv3, @NonNull CardView cv4, @NonNull AppCompatImageView ivBackViewDisplay,
      @NonNull LinearLayout llDefaultMapViewDisplay, @NonNull LinearLayout llHybridMapViewDisplay,
      @NonNull RelativeLayout llMainContainerViewDisplay,
      @NonNull LinearLayout llSatelliteMapViewDisplay,
      @NonNull LinearLayout llTerrainMapViewDisplay, @NonNull RadioButton rbDefaultMapViewDisplay,
      @NonNull RadioButton rbHybridMapViewDisplay, @NonNull RadioButton rbSatelliteMapViewDisplay,
      @NonNull RadioButton rbTerrainMapViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay) {
    this.root = root;
    this.adsView = adsView;
    this.btnDoneViewDisplay = btnDoneViewDisplay;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llDefaultMapViewDisplay = llDefaultMapViewDisplay;
    this.llHybridMapViewDisplay = llHybridMapViewDisplay;
    this.llMainContainerViewDisplay = llMainContainerViewDisplay;
    this.llSatelliteMapViewDisplay = llSatelliteMapViewDisplay;
    this.llTerrainMapViewDisplay = llTerrainMapViewDisplay;
    this.rbDefaultMapViewDisplay = rbDefaultMapViewDisplay;
    this.rbHybridMapViewDisplay = rbHybridMapViewDisplay;
    this.rbSatelliteMapViewDisplay = rbSatelliteMapViewDisplay;
    this.rbTerrainMapViewDisplay = rbTerrainMapViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the return value; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_settings, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order listed, adsView first, so with both cv2 and cv3 absent the error
   * names cv2 and the later lookups never run.
   */
  @NonNull
  public static MapSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break skips the return, so control only reaches the lines after this block when id names a
    // lookup that came back null.
    missingId: {
      id = R.id.adsView;
      IkmWidgetAdView adsView = ViewBindings.findChildViewById(rootView, R.id.adsView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btnDoneViewDisplay;
      ImageButton btnDoneViewDisplay = ViewBindings.findChildViewById(rootView, R.id.btnDoneViewDisplay);
      if (btnDoneViewDisplay == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, R.id.cv1);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, R.id.cv2);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, R.id.cv3);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      CardView cv4 = ViewBindings.findChildViewById(rootView, R.id.cv4);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = ViewBindings.findChildViewById(rootView, R.id.ivBackViewDisplay);
      if (ivBackViewDisplay == null) {
        break missingId;
      }

      id = R.id.llDefaultMapViewDisplay;
      LinearLayout llDefaultMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llDefaultMapViewDisplay);
      if (llDefaultMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.llHybridMapViewDisplay;
      LinearLayout llHybridMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llHybridMapViewDisplay);
      if (llHybridMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.llMainContainerViewDisplay;
      RelativeLayout llMainContainerViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llMainContainerViewDisplay);
      if (llMainContainerViewDisplay == null) {
        break missingId;
      }

      id = R.id.llSatelliteMapViewDisplay;
      LinearLayout llSatelliteMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llSatelliteMapViewDisplay);
      if (llSatelliteMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.llTerrainMapViewDisplay;
      LinearLayout llTerrainMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.llTerrainMapViewDisplay);
      if (llTerrainMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.rbDefaultMapViewDisplay;
      RadioButton rbDefaultMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rbDefaultMapViewDisplay);
      if (rbDefaultMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.rbHybridMapViewDisplay;
      RadioButton rbHybridMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rbHybridMapViewDisplay);
      if (rbHybridMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.rbSatelliteMapViewDisplay;
      RadioButton rbSatelliteMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rbSatelliteMapViewDisplay);
      if (rbSatelliteMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.rbTerrainMapViewDisplay;
      RadioButton rbTerrainMapViewDisplay = ViewBindings.findChildViewById(rootView, R.id.rbTerrainMapViewDisplay);
      if (rbTerrainMapViewDisplay == null) {
        break missingId;
      }

      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = ViewBindings.findChildViewById(rootView, R.id.rlToolbarViewSetUpDisplay);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }

      // Only reached with all seventeen children present; the root comes from the cast, not a
      // lookup, and throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new MapSettingsBinding((RelativeLayout) rootView, adsView, btnDoneViewDisplay, cv1,
          cv2, cv3, cv4, ivBackViewDisplay, llDefaultMapViewDisplay, llHybridMapViewDisplay,
          llMainContainerViewDisplay, llSatelliteMapViewDisplay, llTerrainMapViewDisplay,
          rbDefaultMapViewDisplay, rbHybridMapViewDisplay, rbSatelliteMapViewDisplay,
          rbTerrainMapViewDisplay, rlToolbarViewSetUpDisplay);
    }
    // getResourceName gives the package-qualified name of the failing id, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so in stack traces the failure looks like a null
    // dereference even though it reports a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
