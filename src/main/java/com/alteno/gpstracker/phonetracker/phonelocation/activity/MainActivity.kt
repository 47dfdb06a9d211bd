/*
 * Drives the home screen from start-up to teardown. onCreate wires the cards and stars to
 * MainMenuClickListener by action number, registers the user once, announces it with init-user and
 * subscribes the three socket listeners. It then starts a permission chain: notifications first on
 * Android 13+, whose result goes to MainActivityResultCallback, then location, ending in
 * onLocationPermissionGranted. onResume refreshes the friend-request and unread-chat counts, which
 * live in fields and are shown in badges. MyApplication.mainActivity points here so other screens
 * can read onlineUsers, and onDestroy detaches exactly the listener objects that were attached.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads2.AdHelper
import api.ApiClient
import app.dispatch2.RunnableDispatcher
import app.dispatch2.SuccessDispatcher
import app.ui.binding.HomeBinding
import app.util.LocationHelper
import app.util.PermissionHelper
import app.util.PrefsManager
import app.util.RatingStars
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import org.json.JSONObject
import pushnotify.FriendRequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home dashboard. Its cards go through MainMenuClickListener (checks, then the interstitial, then
 * MenuNavigationAction); it shows a map preview with the own marker, the friend-request and unread-chat
 * badges, and keeps the socket's online users, removed friends and removed groups (MainSocketListener).
 */
class MainActivity : BaseActivity() {
    lateinit var binding: HomeBinding
    lateinit var exitDialog: AlertDialog
    lateinit var customRatingBar: RatingStars
    var lastClickTime = 0L
    var myCode = ""
    /**
     * checkPermissions tests both, so a grant of coarse location alone does not count as granted
     * here.
     */
    val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val nearbyPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    var addFriendClicked = false
    var realTimeLocationClicked = false
    var friendsListClicked = false
    var chatClicked = false
    var shareCodeClicked = false
    var zoneAlertClicked = false
    var savedPlacesClicked = false
    var nearbyClicked = false
    /**
     * Raised by one on each showGuidePopup call.
     */
    var guidePopupCount = 0
    var myLocationMarker: Marker? = null

    /** The codes the server last reported online (socket `online-users`). */
    val userCodes = mutableSetOf<String>()
    @JvmField val onlineUsers: MutableSet<String> = userCodes
    @JvmField var friendRequestCount = 0
    /**
     * Read through fetchTotalUserUnreadMessageCount; only updateTotalUserUnreadMessageCount writes
     * it.
     */
    private var unreadMessageCount = 0
    /**
     * The list index becomes the listener's action: friend-removed 0, online-users 1,
     * group-removed 2. verifyFriend takes the first two and verifyGroup takes index 2, so the
     * order must not change.
     */
    private val socketListeners = listOf("friend-removed", "online-users", "group-removed")
        .mapIndexed { action, event -> event to MainSocketListener(this, action) }
    /**
     * Registered as a property, so it is in place before the activity starts, which
     * registerForActivityResult requires; the granted flag goes on as action 2.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            MainActivityResultCallback(this, 2).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A MapView needs its host's lifecycle calls forwarded, this one with the saved state.
        binding.mapView.onCreate(savedInstanceState)
        // BaseActivity's onPause is final, so the map view hears of the pause through the lifecycle.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) = binding.mapView.onPause()
        })
        MyApplication.mainActivity = this
        val prefs = PrefsManager.getInstance(this)
        myCode = prefs.getString("MY_CODE", "")
        showHomeNativeAd()
        showWidgetAd(binding.adsViewBnner, AdHelper.BANNER_HOME_SCREEN)

        customRatingBar = RatingStars()
        customRatingBar.init(listOf(binding.ivOneStarViewDisplay, binding.ivTwoStarViewDisplay,
            binding.ivThreeStarViewDisplay, binding.ivFourStarViewDisplay, binding.ivFiveStarViewDisplay))
        // Star i gets action 4 + i, so one star is 4 and five stars are 8.
        customRatingBar.imageViews.forEachIndexed { i, star -> star.setOnClickListener(MainMenuClickListener(this, 4 + i)) }
        listOf(binding.ivSettingViewDisplay, binding.btnRateUsViewDisplay, binding.btnTryAgainViewDisplayAction,
            binding.llAddFriendView, binding.rlAppbarNotificationView, binding.btnLocateView, binding.llRealTimeLocationView,
            binding.llYourUserListView, binding.llChatWithYourFriendsView, binding.llShareMySecurityCodeView,
            binding.llZoneAlertView, binding.llSavedPlacesView, binding.llLocationNearByView)
            .zip(listOf(0, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20))
            .forEach { (view, action) -> view.setOnClickListener(MainMenuClickListener(this, action)) }
        // Runs the try-again action once at start-up, as if tapped.
        MainMenuClickListener(this, 10).onClick(binding.btnTryAgainViewDisplayAction)
        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // This class never sets IS_USER_REGISTER, so the request repeats on each start until
        // something else does.
        if (!prefs.getBoolean("IS_USER_REGISTER", false)) {
            val user = JsonObject().apply {
                addProperty("code", myCode)
                addProperty("firebaseToken", prefs.getString("firebaseToken", ""))
                // The same device-name form that group chat sends as senderName.
                addProperty("userName", Build.MANUFACTURER + " " + Build.MODEL)
                add("currentLocation", JsonObject().apply { addProperty("latitude", 0); addProperty("longitude", 0) })
            }
            ApiClient.getClient(this).create(ApiClient.ApiService::class.java).addUser(user)
                .enqueue(RegisterResponseCallback(this))
        }
        // Announces this user on the socket, so that friends see it online and it gets online-users.
        MyApplication.instance!!.socketRepository!!.transmitSocketData("init-user", JSONObject().put("userCode", myCode).toString())
        // Both tolerate a missing socket: verifyFriend returns early, and verifyGroup skips the
        // call.
        verifyFriend()
        verifyGroup()

        // If not granted, askPermissions runs the notification request first and then the location
        // request.
        if (PermissionHelper.checkPermissions(locationPermissions, this)) onLocationPermissionGranted() else askPermissions()
        // The first start shows the guides; from then on the splash and language screens route straight here.
        if (!prefs.prefs.contains(PrefsManager.PREF_KEY_FIRST_LOAD)) {
            // Posting to the button runs the action once the view is attached, so a popup can use
            // it as an anchor.
            binding.btnLocateView.post(RunnableDispatcher(this, 12))
            // Set right after the post, so the guides appear on the first start only, even if the
            // user leaves before they show.
            prefs.putBoolean(PrefsManager.PREF_KEY_FIRST_LOAD, true)
        }
    }

    /** The home native ad in the layout that remote config's native_home_layout chooses. */
    private fun showHomeNativeAd() {
        val app = MyApplication.instance!!
        // The cast throws if the chosen layout's root is not an IkmWidgetAdLayout.
        val adLayout = layoutInflater.inflate(app.layoutget(app.native_home_layout), null, false) as IkmWidgetAdLayout
        val ctaTop = adLayout.findViewById<TextView>(R.id.custom_call_to_action_top)
        val ctaBottom = adLayout.findViewById<TextView>(R.id.custom_call_to_action)
        manageBtnPosition(ctaTop, ctaBottom, AdHelper.NATIVE_HOME_SCREEN)
        adLayout.titleView = adLayout.findViewById(R.id.custom_headline)
        adLayout.bodyView = adLayout.findViewById(R.id.custom_body)
        // Anything other than "top" uses the bottom button, which keeps the clickable view in step
        // with the one manageBtnPosition placed.
        adLayout.callToActionView = if (ctaPositionForScreen(AdHelper.NATIVE_HOME_SCREEN) == "top") ctaTop else ctaBottom
        adLayout.mediaView = adLayout.findViewById(R.id.custom_media)
        setButtonColor(adLayout, AdHelper.NATIVE_HOME_SCREEN)
        showWidgetAd(binding.adsView, app.layoutgetShimer(app.native_home_layout), adLayout, AdHelper.NATIVE_HOME_SCREEN)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Friend requests come from the friends client, and unread counts from the message client.
        ApiClient.getFriendsClient(this).create(ApiClient.ApiService::class.java)
            .getPendingFriendRequest(JsonObject().apply { addProperty("userCode", myCode) })
            .enqueue(FriendRequestCallback())
        ApiClient.getMessageClient(this).create(ApiClient.ApiService::class.java).getUnreadMessage(myCode)
            .enqueue(object : Callback<JsonObject> {
                // Counted like the push refresh: one per friend with unread messages.
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // With no body or no `result` array, the method returns and the badge keeps
                    // its old value; three entries set both the count and the badge to 3.
                    val count = response.body()?.getAsJsonArray("result")?.size() ?: return
                    updateTotalUserUnreadMessageCount(count)
                    updateChatNotificationCount(count)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("RetrofitResponce", t.message ?: "")
                }
            })
    }

    override fun onDestroy() {
        // The map view is destroyed before super, and the socket listeners after it.
        binding.mapView.onDestroy()
        super.onDestroy()
        socketListeners.forEach { (event, listener) ->
            MyApplication.instance!!.socketRepository!!.mSocket?.off(event, listener)
        }
    }

    /** Listens for the online users and for friends who removed this user; again after each socket re-init. */
    fun verifyFriend() {
        // With no socket yet, nothing is registered; a later call after the socket is re-inited is
        // needed.
        val socket = MyApplication.instance!!.socketRepository!!.mSocket ?: return
        socketListeners.take(2).forEach { (event, listener) -> socket.on(event, listener) }
    }

    /** Listens for groups this user was removed from or that were deleted. */
    fun verifyGroup() {
        // Index 2 is group-removed, from the order socketListeners was built in.
        val (event, listener) = socketListeners[2]
        MyApplication.instance!!.socketRepository!!.mSocket?.on(event, listener)
    }

    /** Asks for notifications first (Android 13+); its result goes on to the location request. */
    fun askPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older devices go straight
        // to location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            requestLocationPermission()
        }
    }

    fun requestLocationPermission() {
        // The result arrives in onRequestPermissionsResult under this request code.
        ActivityCompat.requestPermissions(this, locationPermissions, LOCATION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request are ignored here.
        if (requestCode != LOCATION_REQUEST_CODE) return
        // Checks the current grant state, not grantResults. If location is denied but a rationale
        // may still be shown, nothing happens and askPermissions can ask again on a later start.
        if (PermissionHelper.checkPermissions(locationPermissions, this)) {
            onLocationPermissionGranted()
        } else if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
            // Denied for good: only the app settings can grant it now.
            val view = View.inflate(this, R.layout.dialog_permission_settings, null)
            view.findViewById<TextView>(R.id.tvTitleViewDisplay).setText(R.string.permissions_required)
            view.findViewById<TextView>(R.id.tvMessageViewDisplay)
                .setText(R.string.this_app_needs_permission_to_use_some_features_you_can_grant_them_in_the_app_settings)
            // Not cancelable, so only its two buttons close it.
            val alert = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
            view.findViewById<View>(R.id.btnYesViewDisplay).setOnClickListener(PermissionDialogClickListener(alert, this, 0))
            view.findViewById<View>(R.id.btnNoViewDisplay).setOnClickListener(PermissionDialogClickListener(alert, this, 1))
            alert.show()
        }
    }

    /** Starts sharing this device's location and puts it on the map preview. */
    fun onLocationPermissionGranted() {
        // isServiceStat is set only when location is on, so a later call started with location off
        // still starts the service.
        if (!MyApplication.instance!!.isServiceStat && LocationHelper.isLocationEnabled(this)) {
            MyApplication.instance!!.isServiceStat = true
            LocationHelper.startLocationService(this)
        }
        // The fused provider's last known location goes, with the map, to LocationUpdateCallback
        // through SuccessDispatcher.
        binding.mapView.getMapAsync { map ->
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener(SuccessDispatcher(2, LocationUpdateCallback(this, map)))
        }
    }

    fun launchExitDialog() {
        // The buttons get null listeners and are re-bound after show(): getButton returns null
        // before the dialog is shown, and listeners set on the buttons themselves do not close the
        // dialog automatically.
        exitDialog = AlertDialog.Builder(this).setMessage(R.string.exit_message)
            .setPositiveButton(R.string.exit, null)
            .setNegativeButton(R.string.cancel_label, null)
            .setNeutralButton(R.string.rate_us, null)
            .create()
        exitDialog.show()
        exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(MainMenuClickListener(this, 1))
        exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(MainMenuClickListener(this, 2))
        exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(MainMenuClickListener(this, 3))
    }

    /** A guide bubble under [anchor]; dismissing the first one (the locate button) opens the one on the bell. */
    fun showGuidePopup(anchor: View) {
        guidePopupCount++
        val text = TextView(this).apply {
            // The locate button gets the locate guide, and any other anchor gets the
            // friend-request guide.
            setText(if (anchor == binding.btnLocateView) R.string.guide_locate else R.string.guide_friend_requests)
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
            setPadding(24, 24, 24, 24)
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Dismissing a popup runs MainPopupDismissListener, which carries the guide sequence on.
        popup.setOnDismissListener(MainPopupDismissListener(this))
        popup.showAsDropDown(anchor)
    }

    /**
     * Stores the count only; the badges change only through updateFriendRequestNotificationBadge.
     */
    fun setFriendRequestCount(count: Int) {
        friendRequestCount = count
    }

    fun fetchFriendNotificationCount(): String = friendRequestCount.toString()

    /**
     * Makes both badges visible whatever the text, "0" included;
     * clearFriendRequestNotificationBadge hides them.
     */
    fun updateFriendRequestNotificationBadge(count: String) {
        for (badge in listOf(binding.tvNotificationCountAppBarView, binding.tvNotificationCountView)) {
            badge.text = count
            badge.visibility = View.VISIBLE
        }
    }

    fun clearFriendRequestNotificationBadge() {
        friendRequestCount = 0
        binding.tvNotificationCountAppBarView.visibility = View.GONE
        binding.tvNotificationCountView.visibility = View.GONE
    }

    /**
     * Returns the live set, so later socket updates show through it.
     */
    fun getOnlineUsers(): Set<String> = onlineUsers

    fun fetchTotalUserUnreadMessageCount(): Int = unreadMessageCount

    fun updateTotalUserUnreadMessageCount(count: Int) {
        unreadMessageCount = count
    }

    fun updateChatNotificationCount(count: Int) {
        binding.tvChatNotificationCountView.text = count.toString()
        // Hidden at zero, so an empty unread list clears the chat badge.
        binding.tvChatNotificationCountView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Matched in onRequestPermissionsResult; the notification request goes through its
         * launcher and uses no code.
         */
        private const val LOCATION_REQUEST_CODE = 101
    }
}
