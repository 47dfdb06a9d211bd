/*
 * Starts the app process by setting up Firebase, the socket repository, the ad and config SDK and
 * the device's registration with the backend, and holds the ad settings that screens read. On
 * startup, onCreate asks IKSdkController for fresh remote config. Whether that fetch succeeds or
 * fails, its callback sets baseUrl, starts the socket and calls dispatchRegistrationToServer. That
 * method creates the user code if needed, stores the push token under it and calls registerUser,
 * which retries a limited number of times. The remote config getters turn JSON strings into the
 * native ad slot fields, language codes and auto-next flags, and they fall back to defaults on
 * errors. The companion object holds process-wide static references to screens, interval strings
 * and network and locale helpers.
 */
package com.alteno.gpstracker.phonetracker.phonelocation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.StoredPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity

import app.ads.AdShowListener
import app.ads.RemoteConfigFetchListener
import app.friends.BookmarkedPlacesFragment
import app.friends.BuddyChatFragment
import app.friends.BuddyListFragment
import app.friends.FriendListFragment
import app.friends.GroupListFragment
import app.friends.CommunityGroupsFragment
import app.friends.HiddenFriendsFragment
import app.friends.LiveLocationFragment
import app.friends.ZoneAlertFragment
import app.socket.SocketRepository
import app.util.PrefsManager

import ads2.AdHelper

import api.ApiClient

import billing.config.IapConfig

import java.security.SecureRandom
import java.util.Locale

import kotlin.random.asKotlinRandom

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyApplication : IKSdkApplication() {
    /**
     * Listeners that handleOpenAdCallback forwards every app-open ad event to, in list order; the
     * list is private, so only code inside this class can add or remove entries.
     */
    private val adCallbacks: ArrayList<AdShowListener> = ArrayList()
    /**
     * Turns purchasing on but returns empty product ID lists for every category, so no product is
     * listed for single, repeated, ad-removal or subscription purchase. Each call builds a new
     * object.
     */
    override fun configIAPData(): IapConfig {
        return object : IapConfig {
            override fun getEnableIAPFunction(): Boolean = true

            override fun listProductIDsCanPurchaseMultiTime(): ArrayList<String> {
                return ArrayList()
            }

            override fun listProductIDsPurchase(): ArrayList<String> {
                return ArrayList()
            }

            override fun listProductIDsRemoveAd(): ArrayList<String> {
                return ArrayList()
            }

            override fun listProductIDsSubscription(): ArrayList<String> {
                return ArrayList()
            }
        }
    }

    /**
     * Process-wide state and helpers that can be used without an application instance, reachable
     * from Java through the JvmStatic and JvmField annotations.
     */
    companion object {
        /**
         * Set in onCreate and never cleared here, so reads before onCreate return null. Java sees
         * the property getter as instanceOrNull(), and getInstance() returns the same field.
         */
        @JvmStatic
        @get:JvmName("instanceOrNull")
        var instance: MyApplication? = null
            private set

        @JvmStatic
        fun getInstance(): MyApplication? = instance
        /**
         * Holds the application itself once onCreate has run, not an activity, so it stays valid
         * for the life of the process; it is null before that.
         */
        var context : Context? = null
        @JvmField
        var mainActivity: MainActivity? = null
        var GET_CURRENT_LOCATION_DELAY = 300000
        /**
         * OPEN_APP_SET_INTERVAL, CLOSE_APP_SET_INTERVAL and HISTORY_UPDATE_TIME stay null until
         * onCreate stores "60000", "900000" and "5". They are kept as text, so readers must parse
         * them.
         */
        @JvmField
        var OPEN_APP_SET_INTERVAL: String? = null
        var CLOSE_APP_SET_INTERVAL: String? = null
        @JvmField
        var HISTORY_UPDATE_TIME: String? = null
        /**
         * Static references to live screens so other components can reach them. Each is nullable
         * and set by direct assignment or the setters below, and nothing here clears them, so
         * every caller must null-check.
         */
        @JvmField
        var groupDetailsActivity: GroupDetailsActivity? = null
        @JvmField
        var shareSecurityCodeActivity: ShareSecurityCodeActivity? = null
        var liveLocationTrackingActivity: LiveLocationTrackingActivity? = null
        var zoneNotificationActivity: ZoneNotificationActivity? = null
        var fragZoneAlert: ZoneAlertFragment? = null
        @JvmField
        var bookmarkedPlacesFragment: BookmarkedPlacesFragment? = null
        var storedPlacesActivity: StoredPlacesActivity? = null
        @JvmField
        var messagingFragment: BuddyListFragment? = null
        @JvmField
        var buddyChatFragment: BuddyChatFragment? = null
        @JvmField
        var communityChatFragment: GroupListFragment? = null
        @JvmField
        var buddiesFragment: FriendListFragment? = null
        @JvmField
        var communityGroupsFragment: CommunityGroupsFragment? = null
        var liveLocationFragment: LiveLocationFragment? = null
        @JvmField
        var hiddenFragment: HiddenFriendsFragment? = null

        /**
         * Plain setters, plus one getter, over the static screen fields above; each only assigns
         * or returns, with no checks.
         */
        fun setShareSecurityCodeActivity(activity: ShareSecurityCodeActivity?) { shareSecurityCodeActivity = activity }
        fun setBookmarkedPlacesFragment(fragment: BookmarkedPlacesFragment?) { bookmarkedPlacesFragment = fragment }
        fun getMessagingFragment() = messagingFragment
        fun setCommunityChatFragment(fragment: GroupListFragment?) { communityChatFragment = fragment }
        fun setCommunityGroupsFragment(fragment: CommunityGroupsFragment?) { communityGroupsFragment = fragment }
        fun setHiddenFragment(fragment: HiddenFriendsFragment?) { hiddenFragment = fragment }

        /**
         * isLong picks LENGTH_LONG, otherwise LENGTH_SHORT. Like any Toast, this must run on a
         * thread with a Looper, normally the main thread.
         */
        @JvmStatic
        fun Toastmessage(context: Context, message: String, isLong: Boolean) {
            Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }

        fun hideNavigationbar(mainActivity: Activity) {
            val decorView = mainActivity.window.decorView
            // Hide the navigation bar in sticky immersive mode, then set a light status bar.
            val uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
            // This assignment replaces the one above, so the final flags are hide navigation,
            // sticky immersive and light status bar together.
            decorView.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        /**
         * Static variant: true only when the legacy activeNetworkInfo exists and reports
         * connected. Unlike the instance method below, it needs a non-null Context and has no
         * API-level branch.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

        /**
         * Uses the requested language only when it matches the stored select_language preference
         * (default "en"), ignoring case. Any mismatch, including a null argument, forces "en".
         * Example: stored "fr" with "FR" gives French, while stored "fr" with "de" gives English.
         * The new Configuration carries only the locale, and only this Context's resources are
         * updated.
         */
        fun setLanguage(activity: Context, language: String?) {
            var language = language
            // Fetch the selected language code from shared preferences
            val languageFromShared = PrefsManager.getInstance(activity)
                .getString("select_language", "en")

            // Determine the correct language to be set
            language = if (!languageFromShared.equals(language, ignoreCase = true)) {
                "en"
            } else {
                // The other branch above is taken whenever the two values differ.
                language // Use the provided language if it matches
            }

            // Set the locale based on the determined language
            val locale = Locale(language)
            // Also changes the JVM default locale, which affects formatting across the whole
            // process, not just this Context.
            Locale.setDefault(locale)

            // Update the Resources configuration with the selected locale
            val config = Configuration()
            config.locale = locale

            // Apply the updated configuration to the resources
            val resources = activity.resources
            // Takes effect for resources loaded from this Context afterwards; views that already
            // exist keep the text they have.
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /**
     * Defaults that stay in use until getFullOnboardingAutoNext overwrites them: auto-advance off
     * and 5000 for time_next.
     */
    var isOnboardingFullAutoNext = false
    /**
     * Set to true by the app-open dismiss callback in handleOpenAdCallback; nothing in this class
     * resets it.
     */
    var isAppOpenDissmiss = false
    var onboardingFullAutoNextTime = 5000

    //------------------------------------ autoSelect language ------------------------//
    @JvmField
    var languageCodeList = ArrayList<String>()
    /**
     * Filled by getLanguages, either from remote config or from its fixed fallback list.
     */
    fun getLanguageCodeList() = languageCodeList
    /**
     * Starting colour and CTA position for every native ad slot below, kept until handleJsonArray
     * replaces them with remote values.
     */
    val defaultColor = "#174DFF"
    val defaultPosition = "bottom"


    //------------------------------------ language native layouts ------------------------//
    var native_language1_layout: Int = 4
    /**
     * Each native slot has three fields: a layout number passed to layoutget and layoutgetShimer,
     * a CTA colour and a CTA position. Most slots start at layout 4; home starts at 2 and saved
     * places at 1.
     */
    var native_language1_cta_color = defaultColor
    var native_language1_cta_position = defaultPosition

    //------------------------------------ onboarding native layouts ------------------------//
    var native_onboard1_layout: Int = 4
    var native_onboard1_cta_color = defaultColor
    var native_onboard1_cta_position = defaultPosition

    var native_onboard2_layout: Int = 4
    var native_onboard2_cta_color = defaultColor
    var native_onboard2_cta_position = defaultPosition

    var native_onboard3_layout: Int = 4
    var native_onboard3_cta_color = defaultColor
    var native_onboard3_cta_position = defaultPosition

    var native_onboard4_layout: Int = 4
    var native_onboard4_cta_color = defaultColor
    var native_onboard4_cta_position = defaultPosition

    //------------------------------------ home native layouts ------------------------//
    var native_home_layout: Int = 2
    var native_home_cta_color = defaultColor
    var native_home_cta_position = defaultPosition


    //------------------------------------ setting native layouts ------------------------//
    var native_setting_layout: Int = 4
    var native_setting_cta_color = defaultColor
    var native_setting_cta_position = defaultPosition

    //------------------------------------ Map Type native layouts ------------------------//
    var native_map_type_layout: Int = 4
    var native_map_type_cta_color = defaultColor
    var native_map_type_cta_position = defaultPosition

    //------------------------------------ Feedback native layouts ------------------------//
    var native_feedback_layout: Int = 4
    var native_feedback_cta_color = defaultColor
    var native_feedback_cta_position = defaultPosition

    //------------------------------------ Saved Place native layouts ------------------------//
    var native_saved_places_layout: Int = 1
    var native_saved_place_cta_color = defaultColor
    var native_saved_place_cta_position = defaultPosition

    //------------------------------------ Place Details native layouts ------------------------//
    var native_place_details_layout: Int = 4
    var native_place_details_cta_color = defaultColor
    var native_place_details_cta_position = defaultPosition

    //------------------------------------ Add Friend native layouts ------------------------//
    var native_add_friend_layout: Int = 4
    var native_add_friend_cta_color = defaultColor
    var native_add_friend_cta_position = defaultPosition

    //------------------------------------ Create Group native layouts ------------------------//
    var native_create_group_layout: Int = 4
    var native_create_group_cta_color = defaultColor
    var native_create_group_cta_position = defaultPosition

    //------------------------------------ Travel History native layouts ------------------------//
    var native_travel_history_layout: Int = 4
    var native_travel_history_cta_color = defaultColor
    var native_travel_history_cta_position = defaultPosition

    //------------------------------------ Friend Request native layouts ------------------------//
    var native_friend_request_layout: Int = 4
    var native_friend_request_cta_color = defaultColor
    var native_friend_request_cta_position = defaultPosition

    //------------------------------------ Friend List native layouts ------------------------//
    var native_friend_list_layout: Int = 4
    var native_friend_list_cta_color = defaultColor
    var native_friend_list_cta_position = defaultPosition

    //------------------------------------ Group List native layouts ------------------------//
    var native_group_list_layout: Int = 4
    var native_group_list_cta_color = defaultColor
    var native_group_list_cta_position = defaultPosition

    //------------------------------------ Share MY Code native layouts ------------------------//
    var native_share_code_layout: Int = 4
    var native_share_code_cta_color = defaultColor
    var native_share_code_cta_position = defaultPosition

    //------------------------------------ Zone Alert native layouts ------------------------//
    var native_zone_alert_layout: Int = 4
    var native_zone_alert_cta_color = defaultColor
    var native_zone_alert_cta_position = defaultPosition

    //------------------------------------ Nearby Location native layouts ------------------------//
    var native_nearby_location_layout: Int = 4
    var native_nearby_location_cta_color = defaultColor
    var native_nearby_location_cta_position = defaultPosition

    //------------------------------------ Exit Dialog native layouts ------------------------//
    var native_exit_dialog_layout: Int = 4
    var native_exit_dialog_cta_color = defaultColor
    var native_exit_dialog_cta_position = defaultPosition

    //------------------------------------ Welcome native layouts ------------------------//
    @JvmField
    var native_welcome_layout: Int = 4
    fun getNative_welcome_layout() = native_welcome_layout
    var native_welcome_cta_color = defaultColor
    var native_welcome_cta_position = defaultPosition

    //------------------------------------ Information / Guide native layouts ------------------------//
    var native_information_guide_layout: Int = 4
    var native_information_guide_cta_color = defaultColor
    var native_information_guide_cta_position = defaultPosition

    //------------------------------------ uninstall native layouts ------------------------//
    var native_uninstall_layout: Int = 4
    /**
     * The uninstall, uninstall survey, welcome and information guide slots have no key in
     * handleJsonArray, so that method never changes them.
     */
    var native_uninstall_color = defaultColor
    var native_uninstall_position = defaultPosition

    //------------------------------------ uninstall survey native layouts ------------------------//
    var native_uninstall_survey_layout: Int = 4
    var native_uninstall_survey_color = defaultColor
    var native_uninstall_survey_position = defaultPosition

    //------------------------------------ question native layouts ------------------------//
    var native_question_1_layout: Int = 4
    var native_question_1_cta_color = defaultColor
    var native_question_1_cta_position = defaultPosition
    var native_question_2_layout: Int = 4
    var native_question_2_cta_color = defaultColor
    var native_question_2_cta_position = defaultPosition


    var isServiceStat = false
    var isBannerClick = false
    var readyPlaceToAppOpenAds: String = "0"
    /**
     * Set in onCreate; EventRegister fetches it again if it is still null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var universalClickCount = 2
    var isSpashScreenAdLoad = false
    @JvmField
    var selectedUserCode: String? = null
    @JvmField
    var fromNavigation = false
    fun setSelectedUserCode(code: String?) { selectedUserCode = code }
    fun setFromNavigation(value: Boolean) { fromNavigation = value }

    /**
     * Created in onCreate before the remote config fetch, because both fetch callbacks call
     * initializeSocket on it with !!.
     */
    @JvmField
    var socketRepository: SocketRepository? = null

    /**
     * Logs an analytics event. If the Firebase setup in onCreate failed and left the field null,
     * the elvis branch gets the instance now and logs through it. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    fun EventRegister(event: String, bundle: Bundle?) {
        try {
            firebaseAnalytics?.logEvent(event, bundle)
                ?: run {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    firebaseAnalytics!!.logEvent(event, bundle)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order of steps matters. instance and socketRepository are set before the fetch whose
     * callbacks use them. handleOpenAdCallback registers the app-open listener before resume ads
     * are enabled, so events from the first resume ad are forwarded.
     */
    override fun onCreate() {
        super.onCreate()
        // Must come first: handleOpenAdCallback's dismiss handler uses instance with !!.
        instance = this
        socketRepository = SocketRepository()
        OPEN_APP_SET_INTERVAL = "60000"
        CLOSE_APP_SET_INTERVAL = "900000"
        HISTORY_UPDATE_TIME = "5"
        context=this
        try {
            // A Firebase setup failure is printed and ignored, so startup continues and
            // EventRegister tries to get the analytics instance later.
            FirebaseApp.initializeApp(this)
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        } catch (e: Exception) {

            e.printStackTrace()
        }
        IKSdkController.getRemoteConfigData()
        IKSdkController.addActivityEnableShowResumeAd(MainActivity::class.java)
        handleOpenAdCallback()
        IKSdkController.setEnableShowResumeAds(true)
        // Both callbacks run the same steps, so startup goes on whether the fetch succeeds or
        // fails, using whatever getRemoteConfigData() holds then. The server_url value becomes
        // baseUrl, the socket starts and the stored token is registered. If server_url is missing,
        // !! throws and the catch logs it, so the socket and registration are skipped for this
        // launch.
        IKSdkController.fetchNewRemoteConfigData(object : RemoteConfigFetchListener {
            override fun onSuccess(firebaseData: java.util.HashMap<String, IKRemoteConfigValue>) {

                Log.e("Firebase"," ==> "+firebaseData)
                try {
                    // Assigned before initializeSocket and registration run, so both see the new
                    // value.
                    baseUrl = (IKSdkController.getRemoteConfigData().get("server_url") as IKRemoteConfigValue?)?.getString()!!
                    Log.e("TAG", "updateFirebaseFetchValue: $baseUrl")
                    socketRepository!!.initializeSocket()
                    // Passes the token saved under firebaseToken, or an empty string if none is
                    // stored yet.
                    dispatchRegistrationToServer(PrefsManager.getInstance(applicationContext).getString("firebaseToken",""))
                } catch (e: Exception) {
                    Log.e("TAG", "onSuccess: $e")
                }

            }
            // The fail path still reads the config, so values already held by the SDK are used.
            override fun onFail() {

                Log.e("Firebase"," fail ==>")
                try {
                    baseUrl = (IKSdkController.getRemoteConfigData().get("server_url") as IKRemoteConfigValue?)?.getString()!!
                    Log.e("TAG", "updateFirebaseFetchValue: $baseUrl")
                    socketRepository!!.initializeSocket()
                    dispatchRegistrationToServer(PrefsManager.getInstance(applicationContext).getString("firebaseToken",""))
                } catch (e: Exception) {
                    Log.e("TAG", "onFail: $e")
                }

            }
        })
    }
    /**
     * Recomputed on every read by calling isCheckOpenOnboard(); nothing is cached.
     */
    val isCheckOpenOnboard: Boolean
        @JvmName("checkOpenOnboard") get() = isCheckOpenOnboard()

    /**
     * Reads the isCheckOpenOnboard boolean. A missing key fails the non-null cast, and any other
     * error is also caught, so both give false.
     */
    fun isCheckOpenOnboard(): Boolean {
        try {
            return  (IKSdkController.getRemoteConfigData().get("isCheckOpenOnboard") as IKRemoteConfigValue).getBoolean()!!
        }catch (e: Exception){
            return false
        }
    }

    var interAdTimeInterval: Long = 0
    var homeInterTimeInterval: Long = 0
    var friendGroupInterTimeInterval: Long = 0
    var nearByInterTimeInterval: Long = 0
    var appResumeAd: String = ""
    var collapsing_bannner_id : String = ""
    var native_friend_request_id : String = ""
    var native_add_friend_id : String = ""
    var native_share_my_code_id : String = ""
    var inter_splash : String = ""
    var native_language : String = ""
    var native_language_2 : String = ""
    var native_language_click : String = ""
    var native_language_click_2 : String = ""
    var native_onboarding_page_1 : String = ""
    var native_onboarding_page_2 : String = ""
    var native_onboarding_page_1_2 : String = ""
    var native_onboarding_page_4 : String = ""
    var native_onboarding_page_4_2 : String = ""
    var inter_home : String = ""
    var inter_navigate : String = ""
    var inter_nearby_location : String = ""
    var native_add_exit_dialog_id : String = ""
    var banner_splash_id : String = ""
    var app_open_first_splash_id : String = ""
    var app_open_second_splash_id : String = ""

    // Always throws; the remote config callbacks in onCreate update the values themselves.
    fun updateFirebaseFetchValue() {
        throw NullPointerException()
    }
    /**
     * Preloads the home-screen native ad under AdHelper.NATIVE_HOME_SCREEN, with no listener
     * attached.
     */
    fun preloadAllHomeAd() {
        Log.e("PRELOADNATIVE", "preloadAllHomeAd myapplication: call")
        // Preload native ads
        (IKSdkController.preloadNativeAd(AdHelper.NATIVE_HOME_SCREEN,null))

    }

    /**
     * Replaced in the onCreate fetch callbacks by the server_url value; until then, or if that
     * lookup throws, this default stays.
     */
    @JvmField
    var baseUrl: String = "https://staging.service.example/"

    /**
     * Returns Reload_Native_Language as text. A missing key gives the string "null", because
     * ?.getString() yields null and toString() on null returns that text. "0" comes back only when
     * the lookup itself throws.
     */
    fun languageReloadNativeStatusGet(): String {
        return try {
            (IKSdkController.getRemoteConfigData().get("Reload_Native_Language") as IKRemoteConfigValue?)?.getString().toString()

        } catch (e: Exception) {
            Log.e("TAG", "languageReloadNativeStatusGet: $e")
            "0"

        }

    }

    /**
     * Same pattern with the reload_question_screen key: "1" only when the lookup throws, and
     * "null" for a missing key.
     */
    fun newOnboardingQuestionReloadStatusGet(): String {
        return try {

            (IKSdkController.getRemoteConfigData().get("reload_question_screen") as IKRemoteConfigValue?)?.getString().toString()

        } catch (e: Exception) {
            Log.e(
                "TAG",
                "onboarding question reload status error => : $e"

            )
            "1"

        }

    }
    /**
     * Same pattern with the testing_onboarding_flow key; the fallback is "1".
     */
    fun onBoardingOldNewStatusGet(): String {
        return try {

            (IKSdkController.getRemoteConfigData().get("testing_onboarding_flow") as IKRemoteConfigValue?)?.getString().toString()

        } catch (e: Exception) {
            Log.e(
                "TAG",
                "old new onboarding status error => : $e"

            )
            "1"

        }

    }
    /**
     * Same pattern with the Onboarding_Full_Native key; fullScreenNativeLayout reads this value.
     */
    fun onBoardingFullNativeStatusGet(): String {
        return try {

            (IKSdkController.getRemoteConfigData().get("Onboarding_Full_Native") as IKRemoteConfigValue?)?.getString().toString()

        } catch (e: Exception) {
            Log.e(
                "TAG",
                "language open => : $e"

            )
            "1"

        }

    }
    /**
     * Same pattern with the sessionOpenlanguage key; the fallback is "1".
     */
    fun sessionOpenLanguageStatusGet(): String {
        return try {

            (IKSdkController.getRemoteConfigData().get("sessionOpenlanguage") as IKRemoteConfigValue?)?.getString().toString()

        } catch (e: Exception) {
            Log.e(
                "TAG",
                "language open => : $e"

            )
            "1"

        }

    }
    /**
     * A Unit property: reading it runs getFullOnboardingAutoNext to update the auto-next fields,
     * and Java calls it as fullOnboardingAutoNext().
     */
    val fullOnboardingAutoNext: Unit
        @JvmName("fullOnboardingAutoNext") get() = getFullOnboardingAutoNext()

    /**
     * Expects a JSON array whose first object holds auto_next and time_next. Example:
     * [{"auto_next":true,"time_next":3000}] sets isOnboardingFullAutoNext to true and
     * onboardingFullAutoNextTime to 3000. A missing key, empty array, bad JSON or wrong type (such
     * as time_next given as text, which fails the Int cast) is only logged. Fields assigned before
     * the failure keep their new values.
     */
    fun getFullOnboardingAutoNext() {
        try {

            (IKSdkController.getRemoteConfigData().get("fullonboarding_auto_next") as IKRemoteConfigValue?)?.getString()!!.let {
                val jsonArray = JSONArray(it)
                val jsonObject = jsonArray.getJSONObject(0)
                Log.e("TAG", "getFullOnboardingAutoNext: $jsonObject")
                // Keys other than auto_next and time_next are ignored.
                val keys: Iterator<String> = jsonObject.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: Any = jsonObject[key]

                    if (key=="auto_next") {
                        isOnboardingFullAutoNext = value as Boolean
                    }
                    else if (key=="time_next") {
                        onboardingFullAutoNextTime = value as Int
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "getFullOnboardingAutoNext: $e")
        }
    }
    /**
     * Another Unit property: reading it re-applies test_ui_native through getNativeLayoutAds.
     */
    val nativeLayoutAds: Unit
        @JvmName("nativeLayoutAds") get() = getNativeLayoutAds()

    /**
     * Reads test_ui_native as an object that maps slot keys to arrays and applies each one through
     * handleJsonArray. The first failure stops the loop and is logged: a missing
     * languagescr_bottom, a value that is not an array, a missing field or a design type that is
     * not a number. Slots handled before it stay updated; later ones keep their old values.
     */
    fun getNativeLayoutAds() {
        try {
            val jsonObject = JSONObject(
                (IKSdkController.getRemoteConfigData().get("test_ui_native") as IKRemoteConfigValue?)?.getString()!!
            )

            Log.e("TAG", "getNativeLayoutAds: $jsonObject")

            // Throws when the language entry is missing, so nothing is applied then
            jsonObject.getJSONArray("languagescr_bottom")

            val keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Every value must be a JSONArray; any other type throws ClassCastException here
                // and ends processing.
                val jsonArray: JSONArray = jsonObject[key] as JSONArray
                handleJsonArray(key, jsonArray)
            }
        } catch (e: Exception) {
            Log.e("TAG", "getNativeLayoutAds: $e")
        }
    }

    /**
     * Reads native_design_type, ctr_color and cta_position from the first object before choosing a
     * slot, so even an unknown key throws if a field is missing. Example: home_native with
     * {"native_design_type":"3","ctr_color":"00AA11","cta_position":"top"} sets native_home_layout
     * to 3, its colour to "#00AA11" and its position to "top".
     */
    @Throws(JSONException::class)
    fun handleJsonArray(key: String, jsonArray: JSONArray) {
        val jsonObject = jsonArray.getJSONObject(0)
        val nativeDesignType = jsonObject.getString("native_design_type")
        val nativeCtrColor = jsonObject.getString("ctr_color")
        val nativeCtaPosition = jsonObject.getString("cta_position")

        when (key) {

            "languagescr_bottom" -> {
                // toInt() throws NumberFormatException for text such as "3.0", which aborts the
                // remaining keys in getNativeLayoutAds.
                native_language1_layout = nativeDesignType.toInt()
                // The remote colour arrives without a leading #, so one is added here; a value
                // that already has one would end up with two.
                native_language1_cta_color = "#$nativeCtrColor"
                Log.e("TAG", "native_language1_cta_color: $native_language1_cta_color" )
                native_language1_cta_position = nativeCtaPosition
            }

            "onboardingscr1_bottom" -> {
                native_onboard1_layout = nativeDesignType.toInt()
                native_onboard1_cta_color = "#$nativeCtrColor"
                native_onboard1_cta_position = nativeCtaPosition
            }

            "onboardingscr2_bottom" -> {
                native_onboard2_layout = nativeDesignType.toInt()
                native_onboard2_cta_color = "#$nativeCtrColor"
                native_onboard2_cta_position = nativeCtaPosition
            }

            "onboardingscr3_bottom" -> {
                native_onboard3_layout = nativeDesignType.toInt()
                native_onboard3_cta_color = "#$nativeCtrColor"
                native_onboard3_cta_position = nativeCtaPosition
            }

            "onboardingscr4_bottom" -> {
                native_onboard4_layout = nativeDesignType.toInt()
                native_onboard4_cta_color = "#$nativeCtrColor"
                native_onboard4_cta_position = nativeCtaPosition
            }

            "home_native" -> {
                native_home_layout = nativeDesignType.toInt()
                native_home_cta_color = "#$nativeCtrColor"
                native_home_cta_position = nativeCtaPosition
            }

            "exit_dialog_native" -> {
                native_exit_dialog_layout = nativeDesignType.toInt()
                native_exit_dialog_cta_color = "#$nativeCtrColor"
                native_exit_dialog_cta_position = nativeCtaPosition
            }

            "share_code_native" -> {
                native_share_code_layout = nativeDesignType.toInt()
                native_share_code_cta_color = "#$nativeCtrColor"
                native_share_code_cta_position = nativeCtaPosition
            }

            "friend_request_native" -> {
                native_friend_request_layout = nativeDesignType.toInt()
                native_friend_request_cta_color = "#$nativeCtrColor"
                native_friend_request_cta_position = nativeCtaPosition
            }

            "create_group_native" -> {
                native_create_group_layout = nativeDesignType.toInt()
                native_create_group_cta_color = "#$nativeCtrColor"
                native_create_group_cta_position = nativeCtaPosition
            }

            "group_list_banner" -> {
                // The group_list_banner key sets the group list native fields.
                native_group_list_layout = nativeDesignType.toInt()
                native_group_list_cta_color = "#$nativeCtrColor"
                native_group_list_cta_position = nativeCtaPosition
            }

            "friend_list_native" -> {
                native_friend_list_layout = nativeDesignType.toInt()
                native_friend_list_cta_color = "#$nativeCtrColor"
                native_friend_list_cta_position = nativeCtaPosition
            }

            "settings_native" -> {
                native_setting_layout = nativeDesignType.toInt()
                native_setting_cta_color = "#$nativeCtrColor"
                native_setting_cta_position = nativeCtaPosition
            }

            "place_details_native" -> {
                native_place_details_layout = nativeDesignType.toInt()
                native_place_details_cta_color = "#$nativeCtrColor"
                native_place_details_cta_position = nativeCtaPosition
            }

            "add_friend_native" -> {
                native_add_friend_layout = nativeDesignType.toInt()
                native_add_friend_cta_color = "#$nativeCtrColor"
                native_add_friend_cta_position = nativeCtaPosition
            }

            "travel_history_native" -> {
                native_travel_history_layout = nativeDesignType.toInt()
                native_travel_history_cta_color = "#$nativeCtrColor"
                native_travel_history_cta_position = nativeCtaPosition
            }

            "zone_alert_native" -> {
                native_zone_alert_layout = nativeDesignType.toInt()
                native_zone_alert_cta_color = "#$nativeCtrColor"
                native_zone_alert_cta_position = nativeCtaPosition
            }

            "saved_places_native" -> {
                native_saved_places_layout = nativeDesignType.toInt()
                native_saved_place_cta_color = "#$nativeCtrColor"
                native_saved_place_cta_position = nativeCtaPosition
            }

            "nearby_location_native" -> {
                native_nearby_location_layout = nativeDesignType.toInt()
                native_nearby_location_cta_color = "#$nativeCtrColor"
                native_nearby_location_cta_position = nativeCtaPosition
            }

            "question_native_1" -> {
                native_question_1_layout = nativeDesignType.toInt()
                native_question_1_cta_color = "#$nativeCtrColor"
                native_question_1_cta_position = nativeCtaPosition
            }
            "question_native_2" -> {
                native_question_2_layout = nativeDesignType.toInt()
                native_question_2_cta_color = "#$nativeCtrColor"
                native_question_2_cta_position = nativeCtaPosition
            }

            "map_types_native" -> {
                native_map_type_layout = nativeDesignType.toInt()
                native_map_type_cta_color = "#$nativeCtrColor"
                native_map_type_cta_position = nativeCtaPosition
            }

            "feedback_native" -> {
                native_feedback_layout = nativeDesignType.toInt()
                native_feedback_cta_color = "#$nativeCtrColor"
                native_feedback_cta_position = nativeCtaPosition
            }

            else -> {
                // An unknown key changes nothing apart from this log; the summary log below still
                // runs.
                Log.e("TAG", "Unknown key: $key")
            }
        }

        Log.e(
            "TAG",
            "handleJsonArray: nativeDesignType => $nativeDesignType | nativeCtrColor => $nativeCtrColor"
        )
    }

    /**
     * Maps the Onboarding_Full_Native value to a full-screen native layout. "1" and any unknown
     * value, including "null" for a missing key, give the old layout; "2" to "5" give new_ver_1 to
     * new_ver_4. Example: "3" selects layout_native_full_screen_new_ver_2. Each branch reads the
     * config again, so one read of this property can look up the value up to five times.
     */
    val fullScreenNativeLayout: Int
        get() {

            return when {
                onBoardingFullNativeStatusGet() == "1" -> {
                    R.layout.layout_native_full_screen_old
                }
                onBoardingFullNativeStatusGet() == "2" -> {
                    R.layout.layout_native_full_screen_new_ver_1
                }
                onBoardingFullNativeStatusGet() == "3" -> {
                    R.layout.layout_native_full_screen_new_ver_2
                }
                onBoardingFullNativeStatusGet() == "4" -> {
                    R.layout.layout_native_full_screen_new_ver_3
                }
                onBoardingFullNativeStatusGet() == "5" -> {
                    R.layout.layout_native_full_screen_new_ver_4
                }
                else -> {
                    R.layout.layout_native_full_screen_old
                }
            }
        }

    val icon: Int
        get() = R.mipmap.ic_launcher

    /**
     * Turns a slot's layout number into a native ad layout. 1 to 8 and 10 to 12 map to the layout
     * with the same number, while 9 and anything else, such as 0 or 13, fall to
     * layout_custom_admob_09. layoutgetShimer below uses the same mapping for the _shimer layouts,
     * so the two should be changed together.
     */
    fun layoutget(layoutType: Int): Int {
        return when (layoutType) {
            1 -> R.layout.layout_custom_admob_01
            2 -> R.layout.layout_custom_admob_02
            3 -> R.layout.layout_custom_admob_03
            4 -> R.layout.layout_custom_admob_04
            5 -> R.layout.layout_custom_admob_05
            6 -> R.layout.layout_custom_admob_06
            7 -> R.layout.layout_custom_admob_07
            8 -> R.layout.layout_custom_admob_08
            10 -> R.layout.layout_custom_admob_10
            11 -> R.layout.layout_custom_admob_11
            12 -> R.layout.layout_custom_admob_12
            else -> R.layout.layout_custom_admob_09
        }
    }

    fun layoutgetShimer(layoutType: Int): Int {
        return when (layoutType) {
            1 -> R.layout.layout_custom_admob_01_shimer
            2 -> R.layout.layout_custom_admob_02_shimer
            3 -> R.layout.layout_custom_admob_03_shimer
            4 -> R.layout.layout_custom_admob_04_shimer
            5 -> R.layout.layout_custom_admob_05_shimer
            6 -> R.layout.layout_custom_admob_06_shimer
            7 -> R.layout.layout_custom_admob_07_shimer
            8 -> R.layout.layout_custom_admob_08_shimer
            10 -> R.layout.layout_custom_admob_10_shimer
            11 -> R.layout.layout_custom_admob_11_shimer
            12 -> R.layout.layout_custom_admob_12_shimer
            else -> R.layout.layout_custom_admob_09_shimer
        }
    }

    /**
     * Instance variant that returns false for a null Context. On API 29 and later it returns true
     * only when the active network has a cellular, Wi-Fi or Ethernet transport; no active network,
     * or only other transports, gives false. Older versions use activeNetworkInfo.isConnected.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    /**
     * Returns auto_select_language. Unlike the getters above, a missing key makes !! throw, which
     * gives "0".
     */
    fun autoSelectLanguage(): String {
        return try {
            (IKSdkController.getRemoteConfigData().get("auto_select_language") as IKRemoteConfigValue?)?.getString()!!

        } catch (e: Exception) {
            Log.e("TAG", "autoSelectLanguage: $e")
            "0"
        }
    }
    /**
     * A Unit property: reading it reloads languageCodeList through getLanguages.
     */
    val languages: Unit
        @JvmName("languages") get() = getLanguages()

    /**
     * Fills languageCodeList from JSON such as {"languages":["en","fr"]}, which gives [en, fr].
     * Only the languages key is copied, but every value is first cast to JSONArray, so a non-array
     * value under any key throws. An object without a languages key leaves the list empty.
     */
    fun getLanguages() {
        try {
            val languages = (IKSdkController.getRemoteConfigData().get("languages") as IKRemoteConfigValue?)?.getString()!!
            Log.e("TAG", "getLanguages: $languages")
            val languagesJson = JSONObject(languages)
            // Cleared before parsing so that repeated calls do not add the same codes twice.
            languageCodeList.clear()
            val keys: Iterator<String> = languagesJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val languageArray: JSONArray = languagesJson[key] as JSONArray
                if (key == "languages") {
                    for (index in 0 until languageArray.length()) {
                        languageArray.getString(index).let { languageCodeList.add(it) }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "getLanguages: $e")
            // Cleared again so that codes added before the failure are dropped; callers never see
            // a partly filled list.
            languageCodeList.clear()
            // The fallback holds eleven fixed codes.
            languageCodeList.addAll(listOf("en", "hi", "po", "es", "id", "ko", "fr", "ar", "de", "ur", "ms"))

        }
    }
    /**
     * Retry budget for registerUser. It is shared by all attempts and never refilled, so addUser
     * is called at most five times per process.
     */
    private var maxRetries = 5
    var isDebug = false

    /**
     * Installs one SDK app-open ad listener that forwards each event to every entry in
     * adCallbacks, in order. The list is read when each event fires, so listeners added later
     * still receive events.
     */
    fun handleOpenAdCallback() {
        IKSdkController.setAppOpenAdsCallback(object : AdShowListener {
            override fun onAdDismiss() {
                // Relies on instance, which onCreate sets before calling this method. The flag is
                // set before listeners are told, so they can read it.
                instance!!.isAppOpenDissmiss = true
                for (callback in adCallbacks) {
                    callback.onAdDismiss()
                }

            }

            override fun onAdLoading() {
                for (callback in adCallbacks) {
                    callback.onAdLoading()
                }
            }

            override fun onAdsShowTimeout() {
                for (callback in adCallbacks) {
                    callback.onAdsShowTimeout()
                }
            }

            override fun onShowAdComplete() {
                for (callback in adCallbacks) {
                    callback.onShowAdComplete()
                }
            }

            override fun onShowAdFail() {
                for (callback in adCallbacks) {
                    callback.onShowAdFail()
                }
            }

        })
    }



    /**
     * Creates the user code on first run, stores the push token under it in the realtime database,
     * then registers with the backend unless IS_USER_REGISTER is already true. The remote config
     * callbacks call it on every launch, so the token is written each time while the stored code
     * stays the same.
     */
    private fun dispatchRegistrationToServer(firebaseToken: String) {
        if(PrefsManager.getInstance(this).getString("MY_CODE","").isEmpty()) {
            // User code: two digits and three letters in random order
            val random = SecureRandom().asKotlinRandom()
            // Two digits and three letters, shuffled, give codes such as "K4QZ7". The digits can
            // sit in 10 pairs of positions, so there are 10 × 100 × 17,576 = 17,576,000 possible
            // codes.
            PrefsManager.getInstance(this)
                .setString("MY_CODE", buildString(5) {
                    repeat(2) { append("0123456789"[random.nextInt(10)]) }
                    repeat(3) { append("ABCDEFGHIJKLMNOPQRSTUVWXYZ"[random.nextInt(26)]) }
                }.toList().shuffled(random).joinToString(""))
        }

        Log.d("TAG", "onNewToken : if")
        // The token is stored at Chatss/<MY_CODE>/firebaseToken, and the MY_CODE read here picks
        // up a code generated just above.
        FirebaseDatabase.getInstance().reference.child("Chatss")
            .child(PrefsManager.getInstance(this).getString("MY_CODE","")).child("firebaseToken")
            .setValue(firebaseToken)

        // Register user and send data
        val isRegistered = PrefsManager.getInstance(applicationContext).getBoolean("IS_USER_REGISTER",false)
        // If not registered, attempt to register
        if (!isRegistered) { registerUser() }
    }

    /**
     * Posts the code, token, device name and a 0,0 location to addUser. Each call uses up one
     * retry before sending. While not yet registered, onFailure and non-2xx responses call this
     * method again at once, with no delay. Example: three failures and then a success use four
     * attempts and leave one. A 2xx reply whose success is false neither sets the flag nor
     * retries.
     */
    fun registerUser() {

        if (maxRetries <= 0) {
            Log.e("TAG", "Max retry limit reached. Aborting API call.")
            return
        }
        // Each attempt uses up one retry
        maxRetries--

        val apiService = ApiClient.getClient(this).create(ApiClient.ApiService::class.java)

        try {
            // The device name is manufacturer and model joined by a space; brand replaces
            // manufacturer only when manufacturer is null.
            val deviceName = if (Build.MANUFACTURER != null) {
                Build.MANUFACTURER + " " + Build.MODEL
            } else {
                Build.BRAND + " " + Build.MODEL
            }

            val json = JsonObject().apply {
                addProperty("code", PrefsManager.getInstance(applicationContext).getString("MY_CODE",""))
                addProperty("firebaseToken", PrefsManager.getInstance(applicationContext).getString("firebaseToken",""))
                addProperty("userName", deviceName)
                add("currentLocation", JsonObject().apply {
                    addProperty("latitude", 0)
                    addProperty("longitude", 0)
                })
            }
            Log.e("RetrofitResponce", "passed json object ==> $json")
            val call = apiService.addUser(json)
            // enqueue sends the request asynchronously; on Android, Retrofit delivers these
            // callbacks on the main thread, so retries also start there.
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    if (response.isSuccessful) {
                        try {
                            // The body is turned into text with Gson and parsed again by org.json.
                            // A null body becomes "null", which JSONObject rejects with
                            // JSONException, and a missing success field also throws. Both cases
                            // are only logged, with no retry.
                            JSONObject(Gson().toJson(response.body())).apply {
                                Log.e("RetrofitResponce    ", "error  ssaa" + this)

                                val isSuccess = this.getBoolean("success")
                                // Once IS_USER_REGISTER is stored, later launches skip
                                // registerUser in dispatchRegistrationToServer.
                                if (isSuccess)
                                    PrefsManager.getInstance(applicationContext).putBoolean("IS_USER_REGISTER",true)
                            }
                        } catch (e: JSONException) {
                            Log.e("RetrofitResponce", "onResponse: message : $e")
                        }
                    } else {
                        Log.e("TAG", "onResponse: Response not successful")
                        // Checks the flag so that no retry is made once registration has been
                        // recorded.
                        if (!PrefsManager.getInstance(applicationContext).getBoolean("IS_USER_REGISTER",false))
                           registerUser() // Retry API call if response not successful
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    Log.e("RetrofitResponce", "onFailure : t => " + t.message + " | call => " + call)
                    // A network or conversion failure retries in the same way as a non-2xx reply,
                    // limited by maxRetries.
                    if (!PrefsManager.getInstance(applicationContext).getBoolean("IS_USER_REGISTER",false))
                        registerUser() // Retry API call on failure
                }
            })

        } catch (e: Exception) {
            Log.e("TAG", "executeApiCall: $e")
        }
    }
}
