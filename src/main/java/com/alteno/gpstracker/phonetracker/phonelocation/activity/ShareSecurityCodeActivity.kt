/*
 * Shows the user's stored sharing code and lets them copy it, share it or pass it to
 * RegisterAccountActivity, while pressing for the location permissions that LocationSharingService
 * needs. onCreate reads the code from PrefsManager, wires the click handlers and, when online but
 * lacking permissions, either raises the no-GPS alert or opens a PermissionDialog whose second
 * button requests backgroundLocationPermission. onRequestPermissionsResult asks again or, once the
 * system will no longer show a rationale, offers the app settings page. onResume starts
 * LocationSharingService when PermissionHelper.checkPermissions accepts the set and the service is
 * not already running.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.ProgressDialog
import android.app.admin.DevicePolicyManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.ironsource.sdk.mediation.R as MediationR
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.MyDeviceAdminReceiver
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import app.ui.binding.SharableCodeBinding
import app.util.DeviceUtils
import app.util.LocationHelper
import app.util.NetworkUtils
import app.util.PermissionDialog
import app.util.PermissionHelper
import app.util.PrefsManager
import ads2.AdHelper
import g.d_2

class ShareSecurityCodeActivity : BaseActivity() {
    var binding: SharableCodeBinding? = null
    /**
     * Holds an empty string when no code was ever saved, and every click handler treats empty as
     * "not synced yet".
     */
    var myCode: String? = null
    var progressDialog: ProgressDialog? = null
    var userReference: DatabaseReference? = null
    var lastUpdateTime: Long = 0
    var isFromWelCome: Boolean = false

    /**
     * isFromWelCome comes from the launching intent, so only a screen opened from the welcome flow
     * starts MainActivity before finishing; any other caller just finishes.
     */
    override fun onBackPressed() {
        if (isFromWelCome) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SharableCodeBinding.inflate(layoutInflater)
        val rootView = binding?.root
        setContentView(rootView)
        // Resize mode makes the layout shrink when the soft keyboard opens instead of being
        // covered by it.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        MyApplication.hideNavigationbar(this)
        MyApplication.setShareSecurityCodeActivity(this)
        val devicePolicyManager =
            getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val check: ComponentName? =
            ComponentName(this, MyDeviceAdminReceiver::class.java)
        // The callback ignores whatever result comes back and only re-checks that location
        // services are on, raising the no-GPS alert if not.
        registerForActivityResult(d_2()) {
            if (!LocationHelper.isLocationEnabled(this)) {
                LocationHelper.createNoGpsAlertMessage(this)
            }
        }


        window.setStatusBarColor(
            ContextCompat.getColor(
                this, R.color.card_mid_night_blue_color
            )
        )
        // A missing extra counts as false, so back then only finishes.
        isFromWelCome = intent.getBooleanExtra("isFromWelCome", false)


        // Three-way start: offline shows a retry toast and skips all permission work, online
        // without permissions first insists that location services be on, and only then explains
        // and requests the permissions.
        if (!DeviceUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.try_again_json, Toast.LENGTH_SHORT).show()
        } else if (!PermissionHelper.checkPermissions(
                backgroundLocationPermission, this
            )
        ) {
            if (!LocationHelper.isLocationEnabled(this@ShareSecurityCodeActivity)) {
                LocationHelper.createNoGpsAlertMessage(this)
            } else {
                MyApplication.getInstance()!!
                    .EventRegister("permission_location_view", Bundle())
                val permissionDialog =
                    PermissionDialog()
                permissionDialog.permissionDialog(
                    this,
                    getString(R.string.location_permission),
                    getString(R.string.to_getting_start_we_need_your_permission_to_access_on_your_location),
                    "location",
                    object : PermissionDialog.OnPositiveButtonListener {
                        // The first button does nothing; only onPositiveButtonClick2 starts the
                        // system request, whose answer arrives in onRequestPermissionsResult under
                        // request code 1235.
                        override fun onPositiveButtonClick() {
                        }

                        override fun onPositiveButtonClick2() {
                            PermissionHelper.requestPermissions(
                                this@ShareSecurityCodeActivity,
                                backgroundLocationPermission,
                                BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
                            )
                        }
                    })
            }
        }
        val isWifiConnected: Boolean = NetworkUtils().isWifiConnected(this)
        val isNetConnected: Boolean = if (isWifiConnected) {
            NetworkUtils().isNetworkAvailable(this)
        } else {
            NetworkUtils().isMobileDataEnabled(this)
        }
        // Reference to the "Users" child at the root of the Firebase database.
        userReference = FirebaseDatabase.getInstance().getReference().child("Users")
        val prefsManager: PrefsManager =
            PrefsManager.getInstance(this)
        // The empty-string default keeps myCode non-null from here on, which the !! in the click
        // handlers rely on.
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        if (myCode!!.length > 0) {
            binding?.tvCodeViewDisplay?.setText(myCode)
        }

        progressDialog = ProgressDialog(this)

        // Unlike the line above, this always runs, so with no stored code the view shows "()".
        binding?.tvMyCodeViewDisplay?.setText("($myCode)")
        binding?.ivBackViewDisplay?.setOnClickListener { v: View? -> onBackPressed() }
        // Copy, share and add-friend all refuse an empty code with the same "tap sync" toast.
        binding?.ivCopyViewDisplay?.setOnClickListener { view: View? ->
            if (myCode!!.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.tap_synch_button),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                copyText(myCode, this)
                Toast.makeText(
                    this,
                    getString(R.string.code_copied_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding?.llShareCodeViewDisplay?.setOnClickListener { view: View? ->
            if (myCode!!.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.tap_synch_button),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                shareText(myCode, this)
            }
        }
        // Passes the code to RegisterAccountActivity as the "myCode" extra.
        binding!!.llAddFriends.setOnClickListener { view: View? ->
            val myCode: String = myCode.toString()+""
            if (myCode.isNotEmpty()) {
                val intent = Intent(
                    this,
                    RegisterAccountActivity::class.java
                )
                intent.putExtra("myCode", myCode)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.tap_synch_button),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding!!.ivHelp.setOnClickListener { v: View? ->
            val intent: Intent? = Intent(this, HelpUsSupportActivity::class.java)
            startActivity(intent)
        }

        // Builds the native ad from the layout MyApplication picks for this screen, registers its
        // views and hands it to showWidgetAd with a shimmer placeholder; any exception, including
        // the !! after a failed cast, is swallowed so the ad cannot stop the screen from opening.
        try {
            val adsView = binding!!.adsView
            val newView: IkmWidgetAdLayout? = LayoutInflater.from(this).inflate(
                MyApplication.getInstance()!!.layoutget(
                    MyApplication.getInstance()!!.native_share_code_layout
                ), null, false
            ) as? IkmWidgetAdLayout
            val customCallToActionTop: TextView? = newView?.findViewById(R.id.custom_call_to_action_top)
            val customCallToAction: TextView? = newView?.findViewById(R.id.custom_call_to_action)

            manageBtnPosition(
                customCallToActionTop,
                customCallToAction,
                AdHelper.SHARE_CODE_NATIVE
            )

            newView?.setTitleView(newView.findViewById<TextView>(R.id.custom_headline))
            newView?.setBodyView(newView.findViewById<TextView>(R.id.custom_body))
            // Only the call-to-action matching the configured position is registered: "top" picks
            // custom_call_to_action_top, any other value picks custom_call_to_action.
            newView?.setCallToActionView(
                if (ctaPositionForScreen(AdHelper.SHARE_CODE_NATIVE) == "top") {
                    newView.findViewById<TextView>(R.id.custom_call_to_action_top)
                } else {
                    newView.findViewById<TextView>(R.id.custom_call_to_action)
                }
            )
            newView?.setIconView(newView.findViewById<ImageView>(R.id.custom_app_icon))
            newView?.setMediaView(newView.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            setButtonColor(newView!!, AdHelper.SHARE_CODE_NATIVE)
            showWidgetAd(
                adsView, MyApplication.getInstance()!!.layoutgetShimer(
                    MyApplication.getInstance()!!.native_share_code_layout
                ), newView, AdHelper.SHARE_CODE_NATIVE
            )
        } catch (_: Exception) {
        }

    }

    /**
     * Chosen once when the activity is constructed: API 34 and above add notification and
     * location-foreground-service permissions, exactly API 33 adds only notifications, and lower
     * levels get fine and coarse location alone.
     */
    val backgroundLocationPermission: Array<String> =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.FOREGROUND_SERVICE_LOCATION
            )
        } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        } else {
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }
    private val BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 1235
    /**
     * Read-only access to the private request code 1235.
     */
    val backgroundLocationRequestCode get() = BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE

    /**
     * Replaces the current clipboard content with a plain-text clip labelled "code".
     */
    fun copyText(text: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text))
    }

    /** Shares the code with its invite link, as the share-code click does. */
    fun shareText(text: String?, context: Context) = ShareCodeClickListener(this, 2).onClick(binding!!.root)

    /**
     * Opens this package's system details page, where the user can grant permissions that can no
     * longer be requested from inside the app.
     */
    fun openAppSettingsPermission() {
        startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("TAG", "onRequestPermissionsResult: call main")
        // Only results for request code 1235 are handled; others are just logged.
        when (requestCode) {
            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE -> {
                Log.e("TAG", "onRequestPermissionsResult: call BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE")
                var isdeny = false
                var deniedIndex = 0
                // stop at the first requested location permission that was not granted
                for (i in permissions.indices) {
                    Log.e("TAG", "onRequestPermissionsResult: BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE for")
                    // Results for permissions outside the set are ignored; for example, results
                    // [granted, denied, denied] set deniedIndex to 1.
                    if (backgroundLocationPermission.contains(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isdeny = true
                        deniedIndex = i
                        break

                    }
                }
                // Location services are checked whether or not the permissions were granted.
                var enable = LocationHelper.isLocationEnabled(this);
                if (!enable) {
                    LocationHelper.createNoGpsAlertMessage(this);
                }
                if (isdeny) {
                    // no rationale to show any more: send the user to the app settings instead
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[deniedIndex]
                        )
                    ) {
                        Log.e("TAG", "createNoGpsAlertMessage: call" )
                        val inflater = LayoutInflater.from(this)
                        val close_ds = inflater.inflate(R.layout.dialog_permission_settings, null)
                        (close_ds.findViewById<View>(R.id.tvMessageViewDisplay) as TextView).text =
                            getString(R.string.this_app_needs_permission_to_use_some_features_you_can_grant_them_in_the_app_settings)
                        (close_ds.findViewById<View>(R.id.tvTitleViewDisplay) as TextView).text =
                            getString(
                                R.string.permissions_required
                            )
                        // The view ids are crossed over: noBtn sits on btnYesViewDisplay and gets
                        // the Settings label, while btnYes sits on btnNoViewDisplay and gets
                        // Cancel.
                        val noBtn = close_ds.findViewById<View>(R.id.btnYesViewDisplay) as Button
                        val btnYes = close_ds.findViewById<View>(R.id.btnNoViewDisplay) as Button
                        val alert = AlertDialog.Builder(
                            this!!
                        )
                        // Not cancelable, so only the two buttons close the dialog.
                        alert.setView(close_ds).setCancelable(false)
                        val ad: AlertDialog = alert.create()
                        btnYes.setText(getString(MediationR.string.cancel))
                        noBtn.setText(getString(MediationR.string.action_settings))
                        noBtn.setOnClickListener { ad.dismiss()
                            openAppSettingsPermission()
                        }
                        btnYes.setOnClickListener { ad.dismiss()
                        }
                        // A transparent window background leaves the dialog's look entirely to the
                        // inflated layout.
                        ad.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        ad.show()
                    } else {
                        // A rationale is still allowed, so the whole set is requested again and
                        // the answer comes back into this method.
                        PermissionHelper.requestPermissions(
                            this,
                            backgroundLocationPermission,
                            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after returning from the permission dialog or the settings page, so
        // the service starts as soon as the permissions are held; the running check avoids
        // starting it a second time.
        if (PermissionHelper.checkPermissions(backgroundLocationPermission, this)) {
            if (!LocationHelper.isServiceRunning(this, LocationSharingService::class.java)) {
                val serviceIntent = Intent(this, LocationSharingService::class.java)
                startService(serviceIntent)
            }
        }
    }
}
