/*
 * Names ad placements as string constants, preloads native ads for the language and onboarding
 * placements, and shows full-screen ads behind a dimmed dialog. showAd and the showInterAds
 * extension take the same path: create a DimmedDialog, register DismissOnDestroyObserver on the
 * owner's lifecycle, attach the InterstitialAdManager to that lifecycle, then call its showAd with
 * an AdsShowCallback that continues the flow once and a DialogAdListener that shows and hides the
 * dialog. lastAdTime and canShowhomeFullscreenAd share timing state: with lastAdTime 10000 and an
 * interval of 30000, the check passes from 40000 on, and with no MyApplication instance the
 * interval falls back to 0.
 */
package ads2

import app.ads.AdLoadListener
import app.ads.AdsListener
import app.ads.TimedAdCallback
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.DimmedDialog
import dortalor.ads.interstitial.InterstitialAdManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each string value is a placement name; those used here go to IKSdkController.preloadNativeAd or
 * serve as the screen of a full-screen ad.
 */
object AdHelper {

    /**
     * Preloaded by preloadNativeLanguge1, the only preload here that reports its load outcome to a
     * listener.
     */
    val NATIVE_LANGUAGE1_SCREEN = "languagescr_bottom"

    val NATIVE_MAPTYPE_SCREEN = "map_types_native"

    val NATIVE_ONBOARD_FULLSCREEN = "onboardingscr_fullscreen"

    /**
     * The four onboarding placements are preloaded with a null listener, so their success or
     * failure is not reported here.
     */
    val NATIVE_ONBOARD1_SCREEN = "onboardingscr1_bottom"

    val NATIVE_ONBOARD2_SCREEN = "onboardingscr2_bottom"

    val NATIVE_ONBOARD3_SCREEN = "onboardingscr3_bottom"

    val NATIVE_ONBOARD4_SCREEN = "onboardingscr4_bottom"

    val BANNER_HOME_SCREEN = "home_banner_bottom"

    val NATIVE_SETTING_SCREEN = "settings_native"

    val NATIVE_HOME_SCREEN = "home_native"


    val NATIVE_FEEDBACK_SCREEN = "feedback_native"

    val NAVIGATE_USERS = "navigate_users"

    val BANNER_FRIEND_CHAT = "friend_chat_banner"



    val HOME_TO_SAVED_PLACES = "home_to_saved_places"
    val ADD_FRIENDS_BACK = "add_friends_back"
    val ADD_FRIEND_NATIVE = "add_friend_native"
    val CLICK_ON_CHAT = "click_on_chat"

    val HOME_TO_CHAT_FRIENDS = "home_to_chat_friends"
    val INFORMATION_GUIDE_NATIVE = "information_guide_native"
    val HOME_TO_FRIENDS_LIST = "home_to_friends_list"
    val FRIEND_LIST_NATIVE = "friend_list_native"
    val BANNER_GROUP_CHAT = "group_chat_banner"
    val CLICK_SAVE_LOCATION = "click_save_location"

    val HOME_TO_ADD_FRIENDS = "home_to_add_friends"
    val HOME_TO_SHARE_SECURITY = "home_to_share_security"

    val ZONE_ALERT_NATIVE = "zone_alert_native"
    val TAP_ON_CHAT_BUTTON = "tap_on_chat_button"
    val TAP_ON_EXPLORE_BUTTON = "tap_on_explore_button"
    val TAP_ON_SAVE_PLACE_BUTTON = "tap_on_save_place_button"

    val HOME_TO_REALTIME_LOCATION = "home_to_realtime_location"
    val HOME_TO_NEARBY = "home_to_nearby"
    val HOME_TO_ZONE_ALERT = "home_to_zone_alert"
    val NEARBY_LOCATION_NATIVE = "nearby_location_native"
    val NEARBY_LOCATION_BANNER = "nearby_location_banner"
    val GROUP_LIST_NATIVE = "group_list_banner"

    val CREATE_GROUP_NATIVE = "create_group_native"

    val ZONE_ALERT_BANNER = "zone_alert_banner"

    val CREATE_ZONE_BANNER = "create_zone_banner"
    val SAVE_LOCATION_BANNER = "save_location_banner"

    val PLACE_DETAILS_NATIVE = "place_details_native"

    val REALTIME_LOCATION_BACK_HOME = "realtime_location_back_home"

    val SETTING_BACK_HOME = "setting_back_home"
    val ZONE_ALERT_BACK_HOME = "zone_alert_back_home"
    val EXPLORE_BANNER = "explore_banner"

    val FRIEND_LIST_BACK_HOME = "friend_list_back_home"
    val SAVED_PLACES_NATIVE = "saved_places_native"
    val SAVED_PLACES_BACK_HOME = "saved_places_back_home"
    val EXIT_DIALOG_NATIVE = "exit_dialog_native"
    val NEARBY_BACK_HOME = "nearby_back_home"
    val SEND_REQUEST_FRIEND = "send_request_friend"
    val FRIEND_REQUEST_NATIVE = "friend_request_native"

    val SHARE_CODE_NATIVE = "share_code_native"

    val QUESTION_NATIVE_1 = "question_native_1"
    val QUESTION_NATIVE_2 = "question_native_2"
    val UNINSTALL_NATIVE = "uninstall_native"
    val UNINSTALL_SURVEY_NATIVE = "uninstall_survey_native"
    val TRAVEL_HISTORY_NATIVE = "travel_history_native"

    val WELCOME_NATIVE_BOTTOM = "welcome_native_bottom"
    val TAP_ON_USER_LIST = "tap_on_user_list"

    /**
     * Starts loading the language screen's native ad before it is displayed; NativePreloadListener
     * only logs the result at error level.
     */
    fun preloadNativeLanguge1() {
        Log.e("PRELOADNATIVE", "preloadNativeLanguge1")
        IKSdkController.preloadNativeAd(NATIVE_LANGUAGE1_SCREEN, NativePreloadListener())
    }

    fun preloadNativeOnbord1() {
        Log.e("PRELOADNATIVE", "preloadNativeOnbord1")
        // A null listener means nothing in this object learns whether the ad loaded.
        IKSdkController.preloadNativeAd(NATIVE_ONBOARD1_SCREEN, null)
    }

    fun preloadNativeOnbord2() {
        Log.e("PRELOADNATIVE", "preloadNativeOnbord2")
        IKSdkController.preloadNativeAd(NATIVE_ONBOARD2_SCREEN, null)
    }

    fun preloadNativeOnbord3() {
        Log.e("PRELOADNATIVE", "preloadNativeOnbord3")
        IKSdkController.preloadNativeAd(NATIVE_ONBOARD3_SCREEN, null)
    }

    fun preloadNativeOnbord4() {
        Log.e("PRELOADNATIVE", "preloadNativeOnbord4")
        IKSdkController.preloadNativeAd(NATIVE_ONBOARD4_SCREEN, null)
    }

    /** Placement of the full-screen ad shown when a screen is left. */
    val EXIT_INTRO_FULLSCREEN = "exit_intro_fullscreen"

    /** When a full-screen ad was last asked for; the screens that show one set it. */
    var lastAdTime: Long = 0

    /** A full-screen ad may show once the interstitial interval has passed since the last one. */
    val canShowhomeFullscreenAd: Boolean
        get() = System.currentTimeMillis() - lastAdTime >= (MyApplication.instance?.interAdTimeInterval ?: 0L)

    /** The two steps around a full-screen ad: before it shows, and once it is over. */
    interface OnAdProcessListener {
        // Called synchronously as the first step of showAd, before any dialog or ad manager
        // exists.
        fun onAdProcessStarted()
        // Called at most once per showAd call, when the ad is dismissed or fails to show, behind
        // AdsShowCallback's guard.
        fun onAdProcessFinished()
    }

    /** Shows the full-screen ad of [screen] over [activity]; [listener] hears when it starts and when it is over. */
    fun showAd(activity: FragmentActivity, listener: OnAdProcessListener, screen: String) {
        // Fires before the ad request, so the listener hears the start even when the ad then fails
        // at once.
        listener.onAdProcessStarted()
        // A new manager on each call, attached to this activity's lifecycle only.
        val adManager = InterstitialAdManager()
        val dimmedDialog = DimmedDialog(activity)
        // Dismisses the dialog if it is still showing when the activity is destroyed, so it does
        // not outlive its window.
        activity.lifecycle.addObserver(DismissOnDestroyObserver(dimmedDialog))
        adManager.attachLifecycle(activity.lifecycle)
        // Each call builds its own AtomicBoolean, so onAdProcessFinished runs at most once for
        // this ad even if both dismiss and show-failure callbacks arrive.
        adManager.showAd(
            activity,
            screen,
            AdsShowCallback(AtomicBoolean(false)) { listener.onAdProcessFinished() },
            DialogAdListener(dimmedDialog)
        )
    }

    /**
     * Shared by both show paths; on destroy it dismisses the dialog only while it is showing.
     */
    class DismissOnDestroyObserver(
        private val dimmedDialog: DimmedDialog
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Skips dismiss when the dialog was never shown or was already closed by
            // DialogAdListener.
            if (dimmedDialog.isShowing) {
                dimmedDialog.dismiss()
            }
        }
    }

    /**
     * Fragment counterpart of showAd on an existing manager: there is no start callback, and
     * onNextAction takes the place of onAdProcessFinished.
     */
    fun InterstitialAdManager.showInterAds(
        fragment: Fragment,
        screen: String,
        onNextAction: () -> Unit
    ) {
        // Create dialog
        val context = fragment.context ?: return
        // Reached only when the fragment has a context; a detached fragment returns just above
        // without showing an ad and without ever calling onNextAction.
        val dimmedDialog = DimmedDialog(context)

        // One-shot guard: ensures onNextAction runs only once even if multiple callbacks fire.
        val isHandled = AtomicBoolean(false)

        // Dismiss dialog automatically when Fragment is destroyed (safe cleanup)
        fragment.lifecycle.addObserver(DismissOnDestroyObserver(dimmedDialog))

        // Attach ad manager to Fragment lifecycle
        attachLifecycle(fragment.lifecycle)

        // Trigger ad display
        showAd(
            fragment.activity,
            screen,
            AdsShowCallback(isHandled, onNextAction),
            DialogAdListener(dimmedDialog)
        )
    }

    /**
     * Handles ad-related callbacks such as dismiss or failure.
     * Ensures that [onNextAction] is triggered only once.
     */
    private class AdsShowCallback(
        private val isHandled: AtomicBoolean,
        private val onNextAction: () -> Unit
    ) : AdsListener {

        /**
         * The first of dismiss or failure flips isHandled from false to true and runs
         * onNextAction; any later callback finds true and does nothing.
         */
        override fun onAdsDismiss() {
            if (isHandled.compareAndSet(false, true)) {
                onNextAction()
            }
        }

        /**
         * Failure also continues the flow, so the caller proceeds whether or not the ad was shown.
         */
        override fun onAdsShowFail(error: IKAdError) {
            if (isHandled.compareAndSet(false, true)) {
                onNextAction()
            }
        }

    }

    /**
     * Listener that controls dialog show/dismiss in sync with the ad.
     */
    private class DialogAdListener(private val dimmedDialog: DimmedDialog) :
        TimedAdCallback(1000L) {

        /**
         * Puts the dimmed dialog on screen when the ad callback reports the ad showing.
         */
        override fun onShow() {
            dimmedDialog.show()
        }

        /**
         * Dismisses the dialog on close; DismissOnDestroyObserver covers an owner destroyed before
         * this runs.
         */
        override fun onClose() {
            dimmedDialog.dismiss()
        }

    }
    /**
     * Used only for the language placement; both outcomes are logged at error level under one tag,
     * and nothing retries.
     */
    private class NativePreloadListener : AdLoadListener {
        override fun onAdLoaded() {
            Log.e("preloadNativeLanguge1", "onAdLoaded")
        }

        override fun onAdLoadFail(error: IKAdError) {
            Log.e("preloadNativeLanguge1", "onAdLoadFail" + error.message)
        }
    }

}
