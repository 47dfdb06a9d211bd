/*
 * Drives the screen where a user enters a friend's code and nickname and sends a friend request,
 * or edits an existing entry when opened with the isEdit extra. onCreate fills the fields from a
 * deep link, the intent extras and the stored MY_CODE, then attaches the listeners and builds a
 * native ad. onCreate must run before registerBuddies, because it creates progressDialog and
 * networkClient. registerBuddies sends the request, and its Retrofit callback shows toasts and the
 * request-sent dialog and posts a chat record. Location and notification permissions are asked
 * through PermissionDialog; both onResume and the permission launcher start LocationSharingService
 * once backgroundLocationPermission is held and the service is not running.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.MyDeviceAdminReceiver
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import app.ui.binding.RegisterAccountBinding
import app.util.DeviceUtils
import app.util.LocationHelper
import app.util.NetworkUtils
import app.util.PermissionDialog
import app.util.PermissionHelper
import app.util.PrefsManager
import app.dispatch2.DispatchClickListener
import ads2.AdHelper
import api.ApiClient
import analytics.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Set by the add-friend button's interstitial follow-up. */
var loadAppOpen = true

class RegisterAccountActivity : BaseActivity() {
    private val tag = "RegisterAccount"
    /**
     * The user's own code, read from the MY_CODE preference in onCreate; it may be empty, and it
     * is sent as currentUserCode in the friend request and as senderCode in the chat record.
     */
    lateinit var myCode: String
    /**
     * True when opened with the isEdit extra; onCreate then prefills code and name, locks the code
     * field and relabels the title and button.
     */
    private var isEdit = false
    private var isFromWelCome = false
    /**
     * Index from the position extra, read only in edit mode; otherwise it stays 0.
     */
    private var position = 0
    /**
     * Friends API service built in onCreate and used by registerBuddies, so the request cannot be
     * sent before onCreate has run.
     */
    lateinit var networkClient: ApiClient.ApiService
    /**
     * These val getters are read-only views of the private flags, so other classes can read
     * isEdit, isFromWelCome and position but cannot change them.
     */
    val isNameRequired get() = isEdit
    val isFromOnboarding get() = isFromWelCome
    val openMainOnFinish get() = isFromWelCome
    val openMainOnDismiss get() = isFromWelCome
    val returnToMain get() = isFromWelCome
    var isFromDashboard = false
    val selectedPosition get() = position
    /**
     * Spinner dialog with a transparent background, created in onCreate; every path through
     * registerBuddies dismisses it after showing it.
     */
    lateinit var progressDialog: Dialog
    /**
     * Becomes true when the screen is opened from a link carrying a userCode query parameter.
     */
    private var hasUserCode: Boolean =false

    lateinit var binding: RegisterAccountBinding
    private var lastActionTime: Long = 0
    /**
     * Public read/write view of lastActionTime, which starts at 0.
     */
    var lastClickTime: Long
        get() = lastActionTime
        set(value) { lastActionTime = value }
    /**
     * The only request code that onRequestPermissionsResult acts on; its retry branch asks again
     * with this same code.
     */
    private val permissionRequestCode = 1234
    val backgroundLocationRequestCode get() = permissionRequestCode
    val permissions get() = backgroundLocationPermission

    /** The interstitial's follow-up on the add-friend button. */
    interface OnAdDismis : () -> Unit {
        fun onDismiss()
        /**
         * Because invoke delegates to onDismiss, any implementation can be passed where a plain ()
         * -> Unit function is expected.
         */
        override fun invoke() = onDismiss()
    }

    /**
     * Public entry to the private location prompt, so other classes can show the same explanation
     * dialog.
     */
    fun requestAppPermissions() = requestLocationPermission()

    /** Checks the entered code and name, then sends the request (RegisterSubmitAction's submit step). */
    fun addFriend() = RegisterSubmitAction(this, 1).invoke()

    /**
     * Goes straight to registerBuddies without the checks that the no-argument addFriend performs.
     */
    fun addFriend(code: String, name: String) = registerBuddies(code, name)
    var intFlag: Int = 0
    /**
     * Permission set required before LocationSharingService starts, chosen once at construction by
     * API level. API 34 and above adds FOREGROUND_SERVICE_LOCATION to notifications plus both
     * location permissions. Exactly 33 gets those three, and anything lower gets only fine and
     * coarse location, so an API 31 device checks two entries.
     */
    val backgroundLocationPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION
            )
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The grant result is ignored: the callback re-checks the
     * whole set and starts the service only if it is held and not already running.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            if (PermissionHelper.checkPermissions(backgroundLocationPermission, this) &&
                !LocationHelper.isServiceRunning(this, LocationSharingService::class.java)
            ) {
                startService(Intent(this, LocationSharingService::class.java))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "add_friend_screen"
        )
        MyApplication.hideNavigationbar(this)
        val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(this, MyDeviceAdminReceiver::class.java)

        val locationPermissionLauncher =
            registerForActivityResult(g.d_2()) {
            }
        // Permissions are prompted for only when online; offline shows a retry toast instead. With
        // the set missing and GPS off, the no-GPS alert replaces the permission dialog.
        if (!DeviceUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.try_again_json, Toast.LENGTH_SHORT).show()
        } else if (!PermissionHelper.checkPermissions(backgroundLocationPermission, this)) {
            if (!LocationHelper.isLocationEnabled(this)) {
                LocationHelper.createNoGpsAlertMessage(this)
            } else {
                requestLocationPermission()

            }
        }


        this.window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        // Check if there's a deep link
        val intent = intent
        // A link such as one ending in ?userCode=AB12CD prefills the friend code field with
        // AB12CD; without that parameter the field is given null, which leaves it empty.
        val data: Uri? = intent.data
        if (data != null) {
            val deepLinkUserCode = data.getQueryParameter("userCode")
            binding.pinOtherCodeViewDisplay.setText(deepLinkUserCode)
            hasUserCode = true
        }


        // Read after the deep link, so in edit mode the code extra below replaces any value taken
        // from the link.
        isEdit = intent.getBooleanExtra("isEdit", false)
        isFromWelCome = intent.getBooleanExtra("isFromWelCome", false)
        // The ad container is cleared when on Wi-Fi without a usable network, or when neither
        // Wi-Fi nor mobile data is on; in every other case it keeps its views.
        if (NetworkUtils().isWifiConnected(this)) {
            if (!NetworkUtils().isNetworkAvailable(this)) {

                binding.frAds.removeAllViews()
            } else {

            }
        } else if (NetworkUtils().isMobileDataEnabled(this)) {
        } else {
            binding.frAds.removeAllViews()
        }

        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        networkClient = ApiClient.getFriendsClient(this).create(ApiClient.ApiService::class.java)
        val database = FirebaseDatabase.getInstance()
        val refLogin = database.getReference("Users")
        // With the empty default, the own-code label keeps its layout text until a code has been
        // stored.
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        if (myCode.isNotEmpty()) {
            binding.tvCodeViewDisplay.text = myCode
        }
        if (isEdit) {
            // The code and name extras may be null; the code field is disabled, so only the
            // nickname can change.
            val code = intent.getStringExtra("code")
            val name = intent.getStringExtra("name")
            position = intent.getIntExtra("position", 0)
            binding.tvToolbarTitleViewDisplay.text = getString(R.string.edit_account)
            binding.pinOtherCodeViewDisplay.setText(code)
            binding.edtOtherCodeNameViewDisplay.setText(name)
            binding.btnAddAccountViewDisplay.text = getString(R.string.update)
            binding.pinOtherCodeViewDisplay.isEnabled = false
            Log.d(tag, "Edit Account Layout")
        } else {
            Log.d(tag, "Add Friend Layout")
        }
        binding.pinOtherCodeViewDisplay.addTextChangedListener(UpperCaseTextWatcher(this))
        binding.edtOtherCodeNameViewDisplay.addTextChangedListener(NameTextWatcher())
        // Every control shares RegisterAccountClickListener and is given a distinct index from 0
        // to 4.
        binding.llShareAppViewDisplay.setOnClickListener(RegisterAccountClickListener(this,0))
        binding.btnAddAccountViewDisplay.setOnClickListener(RegisterAccountClickListener(this,1))
        binding.ivBackViewDisplay.setOnClickListener(RegisterAccountClickListener(this,2))
        binding.ivHelp.setOnClickListener(RegisterAccountClickListener(this,3))

        binding.ivCopyViewDisplay.setOnClickListener(RegisterAccountClickListener(this,4))


        // Builds the native ad view, and any failure is swallowed so the screen still opens. If
        // the inflated layout is not an IkmWidgetAdLayout, adView is null, the adView!! below
        // throws, and no ad is shown.
        try {
            val ikmnative: IkmWidgetAdView = binding.adsView
            val inflater: LayoutInflater = LayoutInflater.from(this)
            val adView =
                inflater.inflate(MyApplication.instance!!.layoutget(MyApplication.instance!!.native_add_friend_layout), null, false) as? IkmWidgetAdLayout
            val btnTop = adView?.findViewById<TextView>(R.id.custom_call_to_action_top)
            val btnBottom = adView?.findViewById<TextView>(R.id.custom_call_to_action)

            manageBtnPosition(btnTop, btnBottom, AdHelper.ADD_FRIEND_NATIVE)


            adView?.setTitleView(adView.findViewById<TextView>(R.id.custom_headline))
            adView?.setBodyView(adView.findViewById<TextView>(R.id.custom_body))

            // Apply call to action based on position
            adView?.setCallToActionView(
                if (ctaPositionForScreen((AdHelper.ADD_FRIEND_NATIVE)) == "top") {
                    // Only the exact string "top" picks the upper button; any other value falls
                    // back to the lower one.
                    adView.findViewById<TextView>(R.id.custom_call_to_action_top)
                } else {
                    adView.findViewById<TextView>(R.id.custom_call_to_action)
                }
            )
            adView?.setIconView(adView.findViewById<ImageView>(R.id.custom_app_icon))
            adView?.setMediaView(adView.findViewById<IkmWidgetMediaView>(R.id.custom_media))

           setButtonColor(adView!!,AdHelper.ADD_FRIEND_NATIVE)

            showWidgetAd(
                ikmnative,
                MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_add_friend_layout),
                adView,
                AdHelper.ADD_FRIEND_NATIVE
            )



        } catch (ex: Exception) {

        }




    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        android.util.Log.d("TAG", "onRequestPermissionsResult: call main")
        if (requestCode == permissionRequestCode) {
            android.util.Log.e(
                "TAG",
                "onRequestPermissionsResult: call BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE"
            )
            // True as soon as any returned permission belonging to the set was refused. any stops
            // at the first hit, so the log runs once for each index checked. An empty result, as
            // from a cancelled request, gives false.
            val deniedPermissions = permissions.indices.any { i ->
                android.util.Log.e(
                    "TAG",
                    "onRequestPermissionsResult: BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE for"
                )
                backgroundLocationPermission.contains(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED
            }
            // The no-GPS alert is shown whatever the grant outcome was.
            if (!LocationHelper.isLocationEnabled(this)) {
                LocationHelper.createNoGpsAlertMessage(this)
            }
            if (deniedPermissions) {
                // Rationale is judged only from the first returned permission, for example
                // POST_NOTIFICATIONS on API 33, not from the entry that was refused.
                val shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                // After a denial, no rationale usually means the system will not prompt again, so
                // the dialog offers this app's details page in Settings instead.
                if (!shouldShowRationale) {
                    android.util.Log.e("TAG", "createNoGpsAlertMessage: call")
                    val builder = AlertDialog.Builder(this)
                    val inflater = LayoutInflater.from(this)
                    val dialogView = inflater.inflate(R.layout.dialog_permission_settings, null)

                    val message =
                        dialogView.findViewById<TextView>(R.id.tvMessageViewDisplay)
                    val title =
                        dialogView.findViewById<TextView>(R.id.tvTitleViewDisplay)
                    val okButton = dialogView.findViewById<Button>(R.id.btnYesViewDisplay)
                    val cancelButton = dialogView.findViewById<Button>(R.id.btnNoViewDisplay)

                    message.text =
                        getString(R.string.this_app_needs_permission_to_use_some_features_you_can_grant_them_in_the_app_settings)
                    title.text = getString(R.string.permissions_required)
                    // Not cancelable, so only the two buttons close it.
                    builder.setView(dialogView).setCancelable(false)
                    val alertDialog: AlertDialog = builder.create()
                    cancelButton.text = getString(com.ironsource.sdk.mediation.R.string.cancel)
                    okButton.text =
                        getString(com.ironsource.sdk.mediation.R.string.action_settings)

                    okButton.setOnClickListener(View.OnClickListener {
                        alertDialog.dismiss()
                        this.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", this.packageName, null)
                            )
                        )
                    })
                    cancelButton.setOnClickListener {
                        alertDialog.dismiss()
                    }

                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    alertDialog.show()
                } else {
                    // When a rationale is available, the same set is asked for again under
                    // permissionRequestCode, which brings the result back to this method.
                    PermissionHelper.requestPermissions(this, backgroundLocationPermission, permissionRequestCode)
                }
            } else {
                Log.d("MainActivity", "No action selected")
            }
        }
    }

    private fun requestLocationPermission() {
        MyApplication.instance!!.EventRegister("permission_location_view", Bundle())
        // Logs the view event and shows the in-app explanation first. The system request runs only
        // from the positive action; Later does nothing.
        PermissionDialog().permissionDialog(this, getString(R.string.location_permission),getString(R.string.to_getting_start_we_need_your_permission_to_access_on_your_location),"location",object :PermissionDialog.PermissionDialogListener{
            override fun onLaterClick() {
            }

            override fun onPositAction(permPostive: String) {
                // Builds the same array as backgroundLocationPermission for the current API level,
                // testing the levels in the other order.
                val permissions = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.FOREGROUND_SERVICE_LOCATION
                    )
                } else {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                // Demander les permissions
                PermissionHelper.requestPermissions(this@RegisterAccountActivity, permissions, 123)

            }
        })


    }

    fun requestNotificationPermission() {
        // Below API 33 this does nothing, since notifications need no runtime grant there. The
        // rationale branch and the plain branch launch the same request and differ only in their
        // log, and permissionLauncher's callback follows either one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission", "Permission granted")
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Log.e("permission", "Permission not granted")
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun displaySendRequestDialog(code: String) {
        // Not cancelable, so it closes only through its buttons' listeners.
        val dialog = Dialog(this, R.style.DialogWithRoundedCorners)
        dialog.setContentView(R.layout.dialog_request_send)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 90% of the screen, so 1080 px gives 972 px; the height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        val closeButton = dialog.findViewById<ImageView>(R.id.ivCloseButtonViewDisplay)
        val cancelRequest = dialog.findViewById<Button>(R.id.btnCancelRequestViewDisplay)
        val okayButton = dialog.findViewById<Button>(R.id.btnOkayRequestViewDisplay)

        closeButton.setOnClickListener(RegisterDialogClickListener(dialog, this, 0))
        okayButton.setOnClickListener(RegisterDialogClickListener(dialog, this, 1))
        // Unlike the other two buttons, cancel uses DispatchClickListener and is handed the friend
        // code.
        cancelRequest.setOnClickListener(DispatchClickListener(1,this,code))
        dialog.show()
    }

    /**
     * Posts senderCode and receiverCode to the chat-record service after a request succeeds. The
     * reply goes only to ResponseLogCallback, and any exception while building or enqueueing is
     * just logged.
     */
    private fun insertChatRecord(code: String) {
        val networkClient = ApiClient.getChatRecordClient(this).create(ApiClient.ApiService::class.java)
        try {
            val json = JsonObject()
            json.addProperty("senderCode", myCode)
            json.addProperty("receiverCode", code)
            Log.e("RetrofitResponce", "insertChatRecord: $json")
            networkClient.addChatRecordTime(json).enqueue(ResponseLogCallback())
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "insertChatRecord: $e")
        }
    }

    /**
     * Sends currentUserCode, friendCode and nickName to addFriends and does no checks of its own.
     * The progress dialog stays up until the asynchronous callback or the catch dismisses it.
     */
    fun registerBuddies(code: String, name: String) {
        Log.e("RetrofitResponce", "registerBuddies: callllllllllllll" )
        try {
            progressDialog.show()
            val json = JsonObject()
            json.addProperty("currentUserCode", myCode)
            json.addProperty("friendCode", code)
            json.addProperty("nickName", name)
            Log.e("RetrofitResponce =========", json.toString())
            networkClient.addFriends(json).enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(this@RegisterAccountActivity, getString(R.string.something_want_wrong_please_try_again), Toast.LENGTH_SHORT).show()
                    Log.e("RetrofitResponce", "onFailure: " + t.message)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    Log.e("RetrofitResponce", "error${Gson().toJson(response.errorBody())}")
                    Log.e("RetrofitResponce", "body ===> ${Gson().toJson(response.body())}")

                    if (response.isSuccessful) {
                        try {
                            // The body is turned back into text and reparsed with org.json. A null
                            // body becomes the text null, which JSONObject rejects with a
                            // JSONException, so it lands in the catch below.
                            val responseBodyJson = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ","error ssaa" + responseBodyJson )
                            // getBoolean throws a JSONException when success is missing, which the
                            // catch below also handles.
                            if (responseBodyJson.getBoolean("success")) {
                                Toast.makeText(this@RegisterAccountActivity, getString(R.string.friend_request_sent_successfully), Toast.LENGTH_SHORT).show()
                                // On success the request-sent dialog appears and the chat record
                                // is posted before the spinner is dismissed.
                                displaySendRequestDialog(code)
                                insertChatRecord(code)
                                progressDialog.dismiss()
                            } else {
                                // Server messages are matched exactly against four known English
                                // strings to pick a localized toast; any other message is shown
                                // raw with a prefix.
                                if (responseBodyJson.getString("message") == "You are already friends") {
                                    Toast.makeText(this@RegisterAccountActivity, getString(R.string.you_are_already_friends), Toast.LENGTH_SHORT).show()
                                } else if (responseBodyJson.getString("message") == "Friend user not found") {
                                    Toast.makeText(this@RegisterAccountActivity, getString(R.string.user_not_found), Toast.LENGTH_SHORT).show()
                                } else if (responseBodyJson.getString("message") == "Friend request already sent by the friend user") {
                                    Toast.makeText(this@RegisterAccountActivity, getString(R.string.friend_request_already_sent), Toast.LENGTH_SHORT).show()
                                } else if (responseBodyJson.getString("message") == "You cannot send a friend request to yourself") {
                                    Toast.makeText(this@RegisterAccountActivity, getString(R.string.you_cannot_send_a_friend_request_to_yourself), Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(this@RegisterAccountActivity, "Response message : " + responseBodyJson.getString("message"), Toast.LENGTH_SHORT).show()
                                }
                                progressDialog.dismiss()
                            }
                        } catch (e: JSONException) {
                            progressDialog.dismiss()
                            Toast.makeText(this@RegisterAccountActivity, "error : ${e.message}", Toast.LENGTH_SHORT).show()
                            Log.e("RetrofitResponce", "onResponse: inner try/catch => $e")
                        }
                    } else {
                        // Any non-successful HTTP status ends here without reading errorBody.
                        Toast.makeText(this@RegisterAccountActivity, getString(R.string.server_not_response), Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }
                }
            })
        } catch (e: Exception) {
            // Catches failures thrown before the call is queued, such as while building the
            // request.
            Log.e("RetrofitResponce", "registerBuddies: catch ==> $e" )
            progressDialog.dismiss()
            Toast.makeText(this, getString(R.string.something_went_wrong) + " : " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * super is never called, so the default back handling is replaced. The event is logged, and
     * the interstitial is shown with RegisterSubmitAction(this, 0) passed as what runs after it.
     */
    override fun onBackPressed() {
        AnalyticsTracker.sendTracking(
            "ft_addfriend",
            "action_type" to "action",
            "action_name" to "back_add_friend",
            "feature_target" to "no"
        )
        showInterAds(getInterAd(),AdHelper.ADD_FRIENDS_BACK, RegisterSubmitAction(this,0))
    }
    override fun onResume() {
        super.onResume()
        // Defaults to true, so the notification prompt stays on until the user taps Later.
        val IS_NOTIFICATION_Switch =
            PrefsManager.getInstance(this).getBoolean("IS_NOTIFICATION_SWITCH_ON", true)
        // Refreshed on every resume: true below API 33, otherwise the current POST_NOTIFICATIONS
        // state, so a grant made in Settings is picked up.
        PrefsManager.getInstance(this).putBoolean(
            "IS_PERMISSION_GRANTED",
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
        // For example, on API 34 with the switch unset and notifications denied, the dialog shows;
        // tapping Later stores false, so later resumes skip it.
        if (IS_NOTIFICATION_Switch && !PrefsManager.getInstance(this)
                .getBoolean("IS_PERMISSION_GRANTED", false)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            PermissionDialog().permissionDialog(this, getString(R.string.please_allow_to_send_notification),getString(R.string.we_need_your_notification_permission_to_send_friend_request_chat_and_zone_alert_notification),"notification",object :PermissionDialog.PermissionDialogListener{
                override fun onLaterClick() {
                    PrefsManager.getInstance(this@RegisterAccountActivity)
                        .putBoolean("IS_NOTIFICATION_SWITCH_ON", false)
                }

                override fun onPositAction(permPostive: String) {
                    requestNotificationPermission()
                }
            })

        }

        // Same guard as permissionLauncher's callback, so returning from Settings with the set
        // granted starts the service.
        if (PermissionHelper.checkPermissions(backgroundLocationPermission, this) &&
            !LocationHelper.isServiceRunning(this, LocationSharingService::class.java)
        ) {
            startService(Intent(this, LocationSharingService::class.java))
        }
    }

}
