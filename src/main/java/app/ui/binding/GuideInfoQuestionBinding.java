/*
 * Caches references to the guide screen's nineteen views: its toolbar, back icon, four cards and
 * the image and text pieces of each step. Inflate builds the screen layout without attaching it,
 * optionally adds it to a parent, then hands the root to bind. Bind looks up seventeen children by
 * id in a fixed order and stops at the first one that is absent. The other two fields, root and
 * mainLayoutContainerViewDisplay, both receive the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

public final class GuideInfoQuestionBinding implements ViewBinding {
  /**
   * This field and mainLayoutContainerViewDisplay refer to the same RelativeLayout object, because
   * bind passes rootView for both. A change made through either one affects the whole screen.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Each of the four card fields is a separate child with its own id. If the layout lacks any one
   * of them, bind throws instead of leaving the field null.
   */
  @NonNull
  public final CardView cvAddFriendAccountViewDisplay;

  @NonNull
  public final CardView cvAddFriendAccountViewDisplay2;

  @NonNull
  public final CardView cvAddFriendAccountViewDisplay3;

  @NonNull
  public final CardView cvAddFriendAccountViewDisplay4;

  @NonNull
  public final AppCompatImageView ivBackViewDisplay;

  @NonNull
  public final LinearLayout llSetp3ViewDisplay;

  @NonNull
  public final LinearLayout llStep4ViewDisplay;

  @NonNull
  public final RelativeLayout mainLayoutContainerViewDisplay;

  @NonNull
  public final RelativeLayout rlToolbarViewSetUpDisplay;

  @NonNull
  public final ImageView setp3ImgViewDisplay;

  @NonNull
  public final AppCompatTextView setp3TxtViewDisplay;

  @NonNull
  public final ImageView setp4ImgViewDisplay;

  @NonNull
  public final AppCompatTextView setp4TxtViewDisplay;

  @NonNull
  public final ImageView step1ImgViewDisplay;

  @NonNull
  public final ImageView step2ImgViewDisplay;

  @NonNull
  public final AppCompatTextView stepOne1QueViewDisplay;

  @NonNull
  public final AppCompatTextView stepOnetxtViewDisplay;

  @NonNull
  public final AppCompatTextView stepTwoTxtViewDisplay;

  /**
   * Stores the arguments without checking them. Bind is the path that guarantees each one is
   * non-null and of its declared type, so code that calls this constructor directly takes on that
   * duty itself.
   */
  public GuideInfoQuestionBinding(@NonNull RelativeLayout root,
      @NonNull CardView cvAddFriendAccountViewDisplay,
      @NonNull CardView cvAddFriendAccountViewDisplay2,
      @NonNull CardView cvAddFriendAccountViewDisplay3,
      @NonNull CardView cvAddFriendAccountViewDisplay4,
      @NonNull AppCompatImageView ivBackViewDisplay, @NonNull LinearLayout llSetp3ViewDisplay,
      @NonNull LinearLayout llStep4ViewDisplay,
      @NonNull RelativeLayout mainLayoutContainerViewDisplay,
      @NonNull RelativeLayout rlToolbarViewSetUpDisplay, @NonNull ImageView setp3ImgViewDisplay,
      @NonNull AppCompatTextView setp3TxtViewDisplay, @NonNull ImageView setp4ImgViewDisplay,
      @NonNull AppCompatTextView setp4TxtViewDisplay, @NonNull ImageView step1ImgViewDisplay,
      @NonNull ImageView step2ImgViewDisplay, @NonNull AppCompatTextView stepOne1QueViewDisplay,
      @NonNull AppCompatTextView stepOnetxtViewDisplay,
      @NonNull AppCompatTextView stepTwoTxtViewDisplay) {
    this.root = root;
    this.cvAddFriendAccountViewDisplay = cvAddFriendAccountViewDisplay;
    this.cvAddFriendAccountViewDisplay2 = cvAddFriendAccountViewDisplay2;
    this.cvAddFriendAccountViewDisplay3 = cvAddFriendAccountViewDisplay3;
    this.cvAddFriendAccountViewDisplay4 = cvAddFriendAccountViewDisplay4;
    this.ivBackViewDisplay = ivBackViewDisplay;
    this.llSetp3ViewDisplay = llSetp3ViewDisplay;
    this.llStep4ViewDisplay = llStep4ViewDisplay;
    this.mainLayoutContainerViewDisplay = mainLayoutContainerViewDisplay;
    this.rlToolbarViewSetUpDisplay = rlToolbarViewSetUpDisplay;
    this.setp3ImgViewDisplay = setp3ImgViewDisplay;
    this.setp3TxtViewDisplay = setp3TxtViewDisplay;
    this.setp4ImgViewDisplay = setp4ImgViewDisplay;
    this.setp4TxtViewDisplay = setp4TxtViewDisplay;
    this.step1ImgViewDisplay = step1ImgViewDisplay;
    this.step2ImgViewDisplay = step2ImgViewDisplay;
    this.stepOne1QueViewDisplay = stepOne1QueViewDisplay;
    this.stepOnetxtViewDisplay = stepOnetxtViewDisplay;
    this.stepTwoTxtViewDisplay = stepTwoTxtViewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the screen's own root rather than parent, while
    // parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_guide_info_question, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. Parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideInfoQuestionBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so that after a break it names the view that was
    // not found.
    int id;
    // A break from anywhere inside this block skips the constructor call and falls through to the
    // exception below. Only a complete set of lookups reaches the return statement.
    missingId: {
      id = R.id.cvAddFriendAccountViewDisplay;
      // Besides the null check, the cast throws ClassCastException if the view under this id is
      // not a CardView. The same applies to every typed lookup that follows.
      CardView cvAddFriendAccountViewDisplay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddFriendAccountViewDisplay == null) {
        break missingId;
      }
      id = R.id.cvAddFriendAccountViewDisplay2;
      CardView cvAddFriendAccountViewDisplay2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddFriendAccountViewDisplay2 == null) {
        break missingId;
      }
      id = R.id.cvAddFriendAccountViewDisplay3;
      CardView cvAddFriendAccountViewDisplay3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddFriendAccountViewDisplay3 == null) {
        break missingId;
      }
      id = R.id.cvAddFriendAccountViewDisplay4;
      CardView cvAddFriendAccountViewDisplay4 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddFriendAccountViewDisplay4 == null) {
        break missingId;
      }
      id = R.id.ivBackViewDisplay;
      AppCompatImageView ivBackViewDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackViewDisplay == null) {
        break missingId;
      }
      id = R.id.llSetp3ViewDisplay;
      LinearLayout llSetp3ViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetp3ViewDisplay == null) {
        break missingId;
      }
      id = R.id.llStep4ViewDisplay;
      LinearLayout llStep4ViewDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStep4ViewDisplay == null) {
        break missingId;
      }

      // The root view itself is the main layout container.
      RelativeLayout mainLayoutContainerViewDisplay = (RelativeLayout) rootView;

      // Lookups resume here and id is set again. A missing toolbar is therefore reported by its
      // own id, not by the id of the last step that succeeded.
      id = R.id.rlToolbarViewSetUpDisplay;
      RelativeLayout rlToolbarViewSetUpDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarViewSetUpDisplay == null) {
        break missingId;
      }
      id = R.id.setp3ImgViewDisplay;
      ImageView setp3ImgViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setp3ImgViewDisplay == null) {
        break missingId;
      }
      id = R.id.setp3TxtViewDisplay;
      AppCompatTextView setp3TxtViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setp3TxtViewDisplay == null) {
        break missingId;
      }
      id = R.id.setp4ImgViewDisplay;
      ImageView setp4ImgViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setp4ImgViewDisplay == null) {
        break missingId;
      }
      id = R.id.setp4TxtViewDisplay;
      AppCompatTextView setp4TxtViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setp4TxtViewDisplay == null) {
        break missingId;
      }
      id = R.id.step1ImgViewDisplay;
      ImageView step1ImgViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (step1ImgViewDisplay == null) {
        break missingId;
      }
      id = R.id.step2ImgViewDisplay;
      ImageView step2ImgViewDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (step2ImgViewDisplay == null) {
        break missingId;
      }
      id = R.id.stepOne1QueViewDisplay;
      AppCompatTextView stepOne1QueViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOne1QueViewDisplay == null) {
        break missingId;
      }
      id = R.id.stepOnetxtViewDisplay;
      AppCompatTextView stepOnetxtViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOnetxtViewDisplay == null) {
        break missingId;
      }
      id = R.id.stepTwoTxtViewDisplay;
      AppCompatTextView stepTwoTxtViewDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTxtViewDisplay == null) {
        break missingId;
      }

      // RootView is cast to RelativeLayout here and was also passed above as
      // mainLayoutContainerViewDisplay. A root of any other type therefore fails with a
      // ClassCastException before an instance is built.
      return new GuideInfoQuestionBinding((RelativeLayout) rootView, cvAddFriendAccountViewDisplay,
          cvAddFriendAccountViewDisplay2, cvAddFriendAccountViewDisplay3, cvAddFriendAccountViewDisplay4,
          ivBackViewDisplay, llSetp3ViewDisplay, llStep4ViewDisplay, mainLayoutContainerViewDisplay,
          rlToolbarViewSetUpDisplay, setp3ImgViewDisplay, setp3TxtViewDisplay, setp4ImgViewDisplay,
          setp4TxtViewDisplay, step1ImgViewDisplay, step2ImgViewDisplay, stepOne1QueViewDisplay,
          stepOnetxtViewDisplay, stepTwoTxtViewDisplay);
    }
    // getResourceName returns the full resource name for the id, in the form package:id/entry, so
    // the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null field. For example, a
    // layout without stepTwoTxtViewDisplay passes sixteen lookups, then throws with
    // stepTwoTxtViewDisplay's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
