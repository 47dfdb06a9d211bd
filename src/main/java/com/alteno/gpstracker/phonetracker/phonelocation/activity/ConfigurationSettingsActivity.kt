/*
 * Settings screen that connects each row to a shared click listener with its own numeric code, and
 * connects the notification switch to NotificationSwitchListener. onCreate also inflates a native
 * ad layout picked by MyApplication, wires its parts and passes it to showWidgetAd. On Android 13
 * and later, onResume compares the saved "IS_NOTIFICATION_SWITCH_ON" flag with the
 * POST_NOTIFICATIONS grant. It then either sets the switch or opens a permission dialog. The
 * isGrantAccess and isGoToSetting flags are public fields, and property pairs mirror them, so code
 * outside this class can read and set them. Back presses go through an interstitial ad with a
 * callback.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.ui.binding.AppSettingsBinding
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ActivityActionFunction
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ConfigurationSettingsClickListener
import listener.NotificationSwitchListener
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import app.util.PrefsManager
import app.util.RatingStars
import ads2.AdHelper

class ConfigurationSettingsActivity : BaseActivity() {

    lateinit var binding: AppSettingsBinding
    lateinit var permissionDialog1: AlertDialog
    private var lastClickTime: Long = 0
    /**
     * Read and write pass straight through to lastClickTime.
     */
    var timestamp: Long
        get() = lastClickTime
        set(value) { lastClickTime = value }
    lateinit var ratingDialog: AlertDialog
    private lateinit var pendingHolder: RatingStars
    /**
     * Reading this before a RatingStars has been assigned throws, because the backing field is
     * lateinit.
     */
    var customRatingBar: RatingStars
        get() = pendingHolder
        set(value) { pendingHolder = value }
    var appPreferences: PrefsManager? = null
    @JvmField
    var isGrantAccess = false
    @JvmField
    var isGoToSetting = false
    var grantAccess: Boolean
        get() = isGrantAccess
        set(value) { isGrantAccess = value }
    var goToSetting: Boolean
        get() = isGoToSetting
        set(value) { isGoToSetting = value }
    /**
     * Registered in a field initializer, so registration happens before the activity starts. The
     * empty callback ignores the result, and onResume checks the permission again on return.
     */
    val settingsLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPreferences = PrefsManager.getInstance(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        binding.swNotificationView.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
        binding.ivBackViewDisplay.setOnClickListener(ConfigurationSettingsClickListener(this, 2))
        binding.rlRateUsView.setOnClickListener(ConfigurationSettingsClickListener(this, 3))
        binding.rlShareAppView.setOnClickListener(ConfigurationSettingsClickListener(this, 4))
        binding.rlPrivacyView.setOnClickListener(ConfigurationSettingsClickListener(this, 5))
        binding.rlFeedBackView.setOnClickListener(ConfigurationSettingsClickListener(this, 6))
        binding.rlMapTypesView.setOnClickListener(ConfigurationSettingsClickListener(this, 7))
        binding.rlLanguageView.setOnClickListener(ConfigurationSettingsClickListener(this, 8))

        // Any exception in this block is swallowed and the screen simply shows no ad. That
        // includes the null assertion at setButtonColor when the inflated view is not an
        // IkmWidgetAdLayout.
        val adLayout_ad: IkmWidgetAdLayout?
        try {
            var adLayoutBottom: IkmWidgetAdLayout?
            adLayout_ad = null
            val adLayoutContainer: IkmWidgetAdView = binding.adsView
            val adView: View = LayoutInflater.from(this@ConfigurationSettingsActivity)
                .inflate(
                    MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_setting_layout),
                    null,
                    false
                )
            // Any other view type leaves adLayoutBottom null, and each safe call below then does
            // nothing.
            if (adView is IkmWidgetAdLayout) {
                adLayoutBottom = adView
            } else {
                adLayoutBottom = adLayout_ad
            }
            val ctaView: TextView? = adLayoutBottom?.findViewById(R.id.custom_call_to_action_top)
            val ctaViewBottom: TextView? = adLayoutBottom?.findViewById(R.id.custom_call_to_action)
            manageBtnPosition(
                ctaView,
                ctaViewBottom,
                AdHelper.NATIVE_SETTING_SCREEN
            )
            adLayoutBottom?.titleView = adLayoutBottom?.findViewById(R.id.custom_headline)
            adLayoutBottom?.bodyView = adLayoutBottom?.findViewById(R.id.custom_body)
            // ctaPositionForScreen returning "top" picks the upper button. Any other value,
            // including null, picks the lower one, to match the button that manageBtnPosition
            // placed.
            adLayoutBottom?.callToActionView =
                if (ctaPositionForScreen(AdHelper.NATIVE_SETTING_SCREEN) == "top") adLayoutBottom?.findViewById(
                    R.id.custom_call_to_action_top
                ) else adLayoutBottom?.findViewById(R.id.custom_call_to_action)
            adLayoutBottom?.iconView = adLayoutBottom?.findViewById(R.id.custom_app_icon)
            adLayoutBottom?.mediaView = adLayoutBottom?.findViewById(R.id.custom_media)
            setButtonColor(adLayoutBottom!!, AdHelper.NATIVE_SETTING_SCREEN)
            showWidgetAd(
                adLayoutContainer, MyApplication.getInstance()!!
                    .layoutgetShimer(MyApplication.getInstance()!!.native_setting_layout),
                adLayoutBottom, AdHelper.NATIVE_SETTING_SCREEN
            )
        } catch (e: Exception) {
           
        }


    }

    override fun onResume() {
        // Below Android 13 the switch is left as it is, since the permission check there always
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isGoToSetting) {
                isGoToSetting = false
            }
            super.onResume()

            val switchState = PrefsManager.getInstance(this)
                .getBoolean("IS_NOTIFICATION_SWITCH_ON", true)

            Log.e("permission switch", switchState.toString())

            // Example: with the saved flag at its default of true, the permission denied and
            // isGrantAccess false, the second branch runs and opens the dialog.
            if (!isNotificationPermissionGranted() && !switchState) {
                binding.swNotificationView.isChecked = false
                Log.e("permission", "no permission")
            } else if (switchState && !isNotificationPermissionGranted()) {
                Log.e("permission", "Dialog 1---$isGrantAccess")
                // The isInitialized test avoids touching permissionDialog1 before the first dialog
                // exists. The isShowing test stops a second dialog from stacking on each resume.
                if (!isGrantAccess && !(::permissionDialog1.isInitialized && permissionDialog1.isShowing)) {
                    showPermissionDialog()
                }
            } else if (switchState && isNotificationPermissionGranted()) {
                binding.swNotificationView.isChecked = true
                Log.e("permission", "yes permission")
            } else if (!switchState && isNotificationPermissionGranted()) {
                binding.swNotificationView.isChecked = false
                Log.e("permission", "yes permission switch off")
            } else if (!isNotificationPermissionGranted()) {
                binding.swNotificationView.isChecked = false
            }
        } else {
            super.onResume()
        }
    }

    /**
     * The runtime POST_NOTIFICATIONS permission exists only from API 33, so older versions count
     * as granted.
     */
    fun isNotificationPermissionGranted(): Boolean {
        // Android 12 and below -> always true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            // Android 13+ -> check runtime permission
            checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val customLayout = View.inflate(this, R.layout.dialog_permission_settings, null)
        customLayout.findViewById<TextView>(R.id.tvMessageViewDisplay).text = getString(R.string.permission_required_content)
        customLayout.findViewById<TextView>(R.id.tvTitleViewDisplay).text = getString(R.string.permission_required)
        val btnYes: Button = customLayout.findViewById(R.id.btnYesViewDisplay)
        val btnNo: Button = customLayout.findViewById(R.id.btnNoViewDisplay)
        btnYes.text = getString(R.string.grant_access)
        btnNo.text = getString(com.ironsource.sdk.mediation.R.string.cancel)
        // Both buttons share one listener class, told apart only by the codes 0 and 1.
        btnYes.setOnClickListener(ConfigurationSettingsClickListener(this, 0))
        btnNo.setOnClickListener(ConfigurationSettingsClickListener(this, 1))
        builder.setView(customLayout)
        // Kept in a field so onResume can tell whether this dialog is already on screen.
        permissionDialog1 = builder.create()
        permissionDialog1.setCanceledOnTouchOutside(false)
        // The transparent window background lets the custom layout supply the dialog's whole look.
        val window = permissionDialog1.window
        if (window != null) {
            val color = ColorDrawable(Color.TRANSPARENT)
            window.setBackgroundDrawable(color)
        }
        permissionDialog1.show()
    }

    /**
     * super is not called, so leaving the screen is left to showInterAds and the
     * ActivityActionFunction callback.
     */
    override fun onBackPressed() {
        showInterAds(this.interAd, AdHelper.SETTING_BACK_HOME, ActivityActionFunction(this, 0))
    }

    companion object {
        const val defaultResultCode = 0
    }
}
