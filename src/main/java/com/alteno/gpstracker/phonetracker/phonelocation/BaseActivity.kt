/*
 * Serves as the shared base for the app's screens. It sets the locale, preferences and a
 * location-provider broadcast receiver in onCreate. While the activity is resumed, that receiver
 * calls askForLocation, which asks the user to turn location on whenever permission is granted but
 * location is off. It also drives ads: interstitials are shown through an InterstitialAdManager
 * with a dimmed dialog, and native widget ads take their CTA position and tint from per-screen
 * values on MyApplication.instance. Native ads start loading only after checkNativeAdsShown sees
 * the view on screen. ePreferences is set in onCreate, so the consent and open-app properties can
 * be read only after that.
 */
package com.alteno.gpstracker.phonetracker.phonelocation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.ads.AdClickListener
import app.ads.AdsListener
import app.ads.TimedAdCallback
import app.util.LocaleHelper
import app.util.LocationHelper
import app.util.PrefsManager
import app.util.gone
import app.util.visible

import ads2.AdHelper

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.base.DimmedDialog
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.LocationUpdateReceiver

import dortalor.ads.interstitial.InterstitialAdManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Subclasses inherit the receiver lifecycle. onPause is final, so no screen can override away the
 * unregistration that pairs with the registration in onResume.
 */
open class BaseActivity : AppCompatActivity(), LocationListener,
    ResultCallback<Result> {
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it receives
     * broadcasts only while the activity is resumed; its callback is askForLocation.
     */
    private var locationReceiver: LocationUpdateReceiver? = null

    var clientBase: GoogleApiClient? = null
    var requestBase: LocationRequest? = null
    /**
     * lateinit, so reading confirmConsent, userGlobalConsent or openApp before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ePreferences: PrefsManager
    /**
     * Registered in onCreate because registerForActivityResult must run before the activity is
     * started. Its result lambda is empty, so the outcome of the settings dialog is not handled
     * here; a later provider change reaches askForLocation through the receiver instead.
     */
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Request code that onResult passes to startResolutionForResult, so that result comes back
     * through onActivityResult rather than through settingsLauncher.
     */
    var REQUEST_CHECK_SETTING: Int = 100
    /** When location was last asked for (LocationStateListener sets it before asking again). */
    var mLastClickTime: Long = 0
    @JvmField val interAd = InterstitialAdManager()

    fun getInterAd() = interAd

    /**
     * Returns the configured CTA position string for a screen key. The result is null for keys not
     * listed here, such as the welcome and information-guide screens that manageBtnPosition does
     * list, and for every key when MyApplication.instance is null.
     */
    fun ctaPositionForScreen(screen: String): String? {
        return when (screen) {
            AdHelper.NATIVE_LANGUAGE1_SCREEN -> MyApplication.instance?.native_language1_cta_position
            AdHelper.NATIVE_HOME_SCREEN -> MyApplication.instance?.native_home_cta_position
            AdHelper.NATIVE_SETTING_SCREEN -> MyApplication.instance?.native_setting_cta_position
            AdHelper.NATIVE_MAPTYPE_SCREEN -> MyApplication.instance?.native_map_type_cta_position
            AdHelper.NATIVE_FEEDBACK_SCREEN -> MyApplication.instance?.native_feedback_cta_position
            AdHelper.PLACE_DETAILS_NATIVE -> MyApplication.instance?.native_place_details_cta_position
            AdHelper.ADD_FRIEND_NATIVE -> MyApplication.instance?.native_add_friend_cta_position
            AdHelper.CREATE_GROUP_NATIVE -> MyApplication.instance?.native_create_group_cta_position
            AdHelper.TRAVEL_HISTORY_NATIVE -> MyApplication.instance?.native_travel_history_cta_position
            AdHelper.FRIEND_REQUEST_NATIVE -> MyApplication.instance?.native_friend_request_cta_position
            AdHelper.SHARE_CODE_NATIVE -> MyApplication.instance?.native_share_code_cta_position
            AdHelper.EXIT_DIALOG_NATIVE -> MyApplication.instance?.native_exit_dialog_cta_position
            AdHelper.UNINSTALL_NATIVE -> MyApplication.instance?.native_uninstall_position
            AdHelper.UNINSTALL_SURVEY_NATIVE -> MyApplication.instance?.native_uninstall_survey_position
            else -> null
        }
    }
    /**
     * Persisted under KEY_CONFIRM_CONSENT and read fresh on each access; it is false until
     * something writes true.
     */
    var confirmConsent: Boolean
        get() = ePreferences.getBoolean("KEY_CONFIRM_CONSENT", false)
        set(value) {
            ePreferences.putBoolean("KEY_CONFIRM_CONSENT", value)
        }

     /**
      * Persisted under KEY_USER_GLOBAL_CONSENT, with the same default of false and the same
      * read-on-access behaviour as confirmConsent.
      */
     var userGlobalConsent: Boolean
        get() = ePreferences.getBoolean("KEY_USER_GLOBAL_CONSENT", false)
        set(value) {
            ePreferences.putBoolean("KEY_USER_GLOBAL_CONSENT", value)
        }

    /**
     * Read-only here. setOpenApp is its only writer in this class and writes only true, so once
     * set it stays true for this class.
     */
    val openApp: Boolean
        get() = ePreferences.getBoolean("KEY_OPEN_APP", false)

    fun setOpenApp() {
        ePreferences.putBoolean("KEY_OPEN_APP", true)
    }



    /**
     * Shows exactly one of the two CTA views. It builds the screen-to-position map anew on each
     * call, and only the exact string "top" selects the top view. Any other value selects the
     * bottom view: "Top", null, or a screen missing from the map.
     */
    fun manageBtnPosition(
        topCtaView: TextView?,
        bottomCtaView: TextView?,
        screenName: String
    ) {
        val ctaPositionMap = mapOf(
            AdHelper.NATIVE_LANGUAGE1_SCREEN to MyApplication.instance?.native_language1_cta_position,
            AdHelper.NATIVE_HOME_SCREEN to MyApplication.instance?.native_home_cta_position,
            AdHelper.NATIVE_SETTING_SCREEN to MyApplication.instance?.native_setting_cta_position,
            AdHelper.NATIVE_MAPTYPE_SCREEN to MyApplication.instance?.native_map_type_cta_position,
            AdHelper.NATIVE_FEEDBACK_SCREEN to MyApplication.instance?.native_feedback_cta_position,
            AdHelper.PLACE_DETAILS_NATIVE to MyApplication.instance?.native_place_details_cta_position,
            AdHelper.ADD_FRIEND_NATIVE to MyApplication.instance?.native_add_friend_cta_position,
            AdHelper.CREATE_GROUP_NATIVE to MyApplication.instance?.native_create_group_cta_position,
            AdHelper.TRAVEL_HISTORY_NATIVE to MyApplication.instance?.native_travel_history_cta_position,
            AdHelper.FRIEND_REQUEST_NATIVE to MyApplication.instance?.native_friend_request_cta_position,
            AdHelper.SHARE_CODE_NATIVE to MyApplication.instance?.native_share_code_cta_position,
            AdHelper.EXIT_DIALOG_NATIVE to MyApplication.instance?.native_exit_dialog_cta_position,
            AdHelper.WELCOME_NATIVE_BOTTOM to MyApplication.instance?.native_welcome_cta_position,
            AdHelper.INFORMATION_GUIDE_NATIVE to MyApplication.instance?.native_information_guide_cta_position,
            AdHelper.UNINSTALL_NATIVE to MyApplication.instance?.native_uninstall_position,
            AdHelper.UNINSTALL_SURVEY_NATIVE to MyApplication.instance?.native_uninstall_survey_position,
        )
        val positionBtn = ctaPositionMap[screenName]
        if (positionBtn == "top") {
            topCtaView?.visibility = View.VISIBLE
            bottomCtaView?.visibility = View.GONE

        }else{
            topCtaView?.visibility = View.GONE
            bottomCtaView?.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the incoming configuration with fontScale forced to 1.0, so a system font size of 1.3
     * still lays text out at 1.0. applyOverrideConfiguration must be called before resources are
     * first used, which is why it sits here, ahead of onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val override: Configuration = Configuration(newBase.resources.configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
    }

    /**
     * Polls adView.isShown() once a second inside a 30000 ms timeout. If the view appears after
     * 3.5 s, the checks at 0, 1, 2 and 3 s fail and the one at 4 s succeeds, so onShown runs. If
     * the timeout expires, withTimeoutOrNull returns null and onNotShown runs. If the scope itself
     * is cancelled, neither callback runs.
     */
    fun checkNativeAdsShown(
        scope: CoroutineScope,
        adView: View,
        onShown: () -> Unit,
        onNotShown: () -> Unit
    ) {
        scope.launch {
            val result = withTimeoutOrNull(30000) {
                while (!adView.isShown()) {
                    delay(1000)
                }
                true
            }
            if (result == true) {
                onShown.invoke()
            } else {
                onNotShown.invoke()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Locale, preferences, launcher and receiver are set up after super.onCreate. The receiver is
     * given its callback here, and the callback is set again in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLanguage(this)
        ePreferences = PrefsManager.getInstance(this)
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            }
        locationReceiver = LocationUpdateReceiver()
        locationReceiver!!.init { askForLocation() }
    }

    /**
     * Releases the interstitial manager together with the activity, since each activity owns its
     * own interAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        interAd.destroy()
    }

    override fun onLocationChanged(location: Location) {
        TODO("Not yet implemented")
    }

    // Asks the user to turn location on when permission is granted but location is off
    fun askForLocation() {
        Log.d("TAG", "onConnected: activity != null")
        // Either fine or coarse permission is enough. Nothing is asked when neither is granted, or
        // when LocationHelper reports location already enabled.
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) && !LocationHelper.isLocationEnabled(this)
        ) {
            // High-accuracy request with a 10000 ms interval. It only describes the settings the
            // check should require and does not start location updates.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build()
            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            val settingsClient = LocationServices.getSettingsClient(this)
            val task = settingsClient.checkLocationSettings(builder.build())
            // Success means current settings already satisfy the request, so there is nothing to
            // do.
            task.addOnSuccessListener { }
            // Only a ResolvableApiException carries a resolution that can be shown to the user;
            // any other failure is ignored.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    settingsLauncher?.launch(IntentSenderRequest.Builder(exception.resolution).build())
                }
            }
        }
    }

    /**
     * ResultCallback form of a settings check. Only RESOLUTION_REQUIRED is acted on, by showing
     * the system dialog under REQUEST_CHECK_SETTING; every other status is ignored.
     */
    override fun onResult(result: Result) {
        val status = result.status
        if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(
                    this,
                    REQUEST_CHECK_SETTING
                )
            } catch (ex: IntentSender.SendIntentException) {
                // A PendingIntent that can no longer be sent is only logged, and no dialog
                // appears.
                ex.printStackTrace()
            }
        }
    }


    final override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume, so the receiver is registered only between
        // onResume and onPause.
        locationReceiver?.let { unregisterReceiver(it) }
    }

    override fun onResume() {
        super.onResume()
        // PROVIDERS_CHANGED_ACTION is broadcast when location providers are switched on or off,
        // which is what should trigger askForLocation.
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        // The registerReceiver overload with an export flag exists from API 33 (TIRAMISU); earlier
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locationReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(locationReceiver, intentFilter)
        }
        // Re-sets the receiver's callback on every resume, on the same instance that was just
        // registered.
        locationReceiver!!.init { askForLocation() }
    }

    /**
     * Reapplies immersive mode whenever the window regains focus, because the system can clear
     * these flags, for example after a dialog or a swipe. HIDE_NAVIGATION hides the navigation
     * bar, and IMMERSIVE_STICKY lets a swipe reveal it only briefly.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION



        }

    }
    /**
     * Tints both CTA views of the ad layout with the color configured for the screen, and uses a
     * fixed default for unlisted screens. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and
     * throws IllegalArgumentException on other strings.
     */
    fun setButtonColor(
        binding: IkmWidgetAdLayout,
        screen: String
    ) {
        val customCallBottom: TextView = binding.findViewById(R.id.custom_call_to_action)
        val customCallTop: TextView = binding.findViewById(R.id.custom_call_to_action_top)
        Log.e("TAG", "setButtonColor: "+MyApplication.instance?.native_language1_cta_color )
        val colorInt = when (screen) {
            AdHelper.NATIVE_LANGUAGE1_SCREEN -> Color.parseColor(MyApplication.instance?.native_language1_cta_color)
            AdHelper.NATIVE_HOME_SCREEN -> Color.parseColor(MyApplication.instance?.native_home_cta_color)
            AdHelper.NATIVE_SETTING_SCREEN -> Color.parseColor(MyApplication.instance?.native_setting_cta_color)
            AdHelper.NATIVE_MAPTYPE_SCREEN -> Color.parseColor(MyApplication.instance?.native_map_type_cta_color)
            AdHelper.NATIVE_FEEDBACK_SCREEN -> Color.parseColor(MyApplication.instance?.native_feedback_cta_color)
            AdHelper.PLACE_DETAILS_NATIVE -> Color.parseColor(MyApplication.instance?.native_place_details_cta_color)
            AdHelper.ADD_FRIEND_NATIVE -> Color.parseColor(MyApplication.instance?.native_add_friend_cta_color)
            AdHelper.CREATE_GROUP_NATIVE -> Color.parseColor(MyApplication.instance?.native_create_group_cta_color)
            AdHelper.TRAVEL_HISTORY_NATIVE -> Color.parseColor(MyApplication.instance?.native_travel_history_cta_color)
            AdHelper.FRIEND_REQUEST_NATIVE -> Color.parseColor(MyApplication.instance?.native_friend_request_cta_color)
            AdHelper.SHARE_CODE_NATIVE -> Color.parseColor(MyApplication.instance?.native_share_code_cta_color)
            AdHelper.EXIT_DIALOG_NATIVE -> Color.parseColor(MyApplication.instance?.native_exit_dialog_cta_color)
            AdHelper.WELCOME_NATIVE_BOTTOM -> Color.parseColor(MyApplication.instance?.native_welcome_cta_color)
            AdHelper.INFORMATION_GUIDE_NATIVE -> Color.parseColor(MyApplication.instance?.native_information_guide_cta_color)
            AdHelper.UNINSTALL_NATIVE -> Color.parseColor(MyApplication.instance?.native_uninstall_color)
            AdHelper.UNINSTALL_SURVEY_NATIVE -> Color.parseColor(MyApplication.instance?.native_uninstall_survey_color)
            else -> Color.parseColor("#1766FF")
        }
        Log.e("TAG", "setButtonColor: "+colorInt )

        // Both views get the tint, so whichever one the position logic leaves visible has the
        // screen's color.
        customCallBottom.backgroundTintList = ColorStateList.valueOf(colorInt)
        customCallTop.backgroundTintList = ColorStateList.valueOf(colorInt)

    }


    /** The same step as the screens' listeners call it, with the ad manager as an argument. */
    @JvmName("showInterAdsWith")
    fun showInterAds(adManager: InterstitialAdManager, screen: String, onNextAction: () -> Any?) =
        adManager.showInterAds(screen) { onNextAction() }

    /**
     * Shows an interstitial for the screen and runs onNextAction once, after the ad fails or is
     * dismissed. The dimmed dialog follows the timed callback: it is shown on onShow and dismissed
     * on onClose. Every call adds a new lifecycle observer and dialog to this activity.
     */
    fun InterstitialAdManager.showInterAds(screen: String, onNextAction: () -> Unit) {

        val adLoadingDialog = DimmedDialog(this@BaseActivity)
        // Guards onNextAction so it runs only once
        val adShown = AtomicBoolean(false)
        // Dismisses the dialog when the activity is destroyed, so a dialog still showing does not
        // outlive its window.
        this@BaseActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (adLoadingDialog.isShowing) {
                    adLoadingDialog.dismiss()
                }
            }
        })

        attachLifecycle(this@BaseActivity.lifecycle)

        showAd(this@BaseActivity, screen, object : AdsListener {

            override fun onAdsShowFail(error: IKAdError) {
                Log.e("showInterAds", " onAdsShowFail-> " + error.message)
                // compareAndSet succeeds only for the first caller. If both a show failure and a
                // dismiss are reported, onNextAction still runs once.
                if (adShown.compareAndSet(false, true)) {
                    onNextAction()
                }
            }

            override fun onAdsDismiss() {
                Log.e("showInterAds", " onAdsDismiss-> ")
                if (adShown.compareAndSet(false, true)) {
                    onNextAction()
                }
            }
        }, object : TimedAdCallback(1000L) {

            override fun onShow() {
                Log.e("showInterAds", " onShow-> ")
                // Showing a dialog on a finishing or destroyed activity throws a
                // BadTokenException, so the dialog is skipped in that case.
                if (!this@BaseActivity.isFinishing && !this@BaseActivity.isDestroyed) {
                    adLoadingDialog.show()
                }
            }

            override fun onClose() {
                Log.e("showInterAds", " onClose-> ")
                adLoadingDialog.dismiss()
            }
        })
    }



    /** The same step with the ad view as the first argument, as the language screen calls it. */
    @JvmName("showLanguageNativeAdsOn")
    fun showLanguageNativeAds(adView: IkmWidgetAdView, screen: String, shimmerLayoutId: Int, adLayoutId: Int) =
        adView.showLanguageNativeAds(screen, shimmerLayoutId, adLayoutId)

    /**
     * Loads a native ad into this view with the given shimmer and ad layouts, which default to the
     * medium variants. A view with no context is hidden, and an already loaded ad is reloaded
     * through reCallLoadAd instead of inflating a new layout. The CTA position always follows the
     * language1 value, whatever the screen, while the tint follows the screen argument.
     */
    fun IkmWidgetAdView.showLanguageNativeAds(screen: String, shimmerLayoutId: Int = R.layout.layout_native_ad_shimmer_medium, adLayoutId: Int = R.layout.layout_native_ad_medium) {
        val context = context ?: run {
            this.gone()
            return
        }
        this.visible()
        if (isAdLoaded()) {
            reCallLoadAd(null)
            return
        }
        // Inflated with a null parent, so the layout is attached only when loadAd places it.
        val layoutAds = LayoutInflater.from(context).inflate(adLayoutId, null, false) as IkmWidgetAdLayout
        val customCallTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        val customCallBottom = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)


        // String?.equals is null-safe: a missing position compares false, and the bottom CTA is
        // shown.
        if (MyApplication.instance?.native_language1_cta_position.equals("top")) {
            customCallTop?.visibility = View.VISIBLE
            customCallBottom?.visibility = View.GONE

        }else{
            customCallTop?.visibility = View.GONE
            customCallBottom?.visibility = View.VISIBLE
        }

        layoutAds.titleView = layoutAds.findViewById(R.id.custom_headline)
        layoutAds.bodyView = layoutAds.findViewById(R.id.custom_body)
        // Makes the same top or bottom choice as above, so the view registered for clicks is the
        // one left visible.
        layoutAds.callToActionView = if (MyApplication.instance?.native_language1_cta_position == "top") {
            layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        } else {
            layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        }
        layoutAds.mediaView = layoutAds.findViewById(R.id.custom_media)
        setButtonColor(layoutAds, screen)
        this.loadAd(shimmerLayoutId, layoutAds, screen, object : AdClickListener {

            override fun onAdShowed() {
                Log.e("NativeAd", "onAdShowed -> $screen")

            }
            // A failed ad hides the whole view instead of leaving an empty shimmer space.
            override fun onAdShowFail(error: IKAdError) {
                this@showLanguageNativeAds.gone()
                Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.message}")
                Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.code}")
            }
        }
        )
    }

    /**
     * Loading starts only once adsView is actually on screen. If it is not shown within 30 s, it
     * is hidden and no load is attempted.
     */
    fun showWidgetAd(
        adsView: IkmWidgetAdView?,
        layoutShimmer: Int,
        adWidgetLayout: IkmWidgetAdLayout?,
        adId: String
    ) {
        // adWidgetLayout must be non-null. The !! runs before the adsView check, so a null layout
        // throws even when adsView is null.
        val adLayout = adWidgetLayout!!
        // A null adsView means nothing is polled or loaded.
        if (adsView != null) {
                checkNativeAdsShown(
                    lifecycleScope,
                    adsView,
                    onShown = {
                        this.runOnUiThread {
                            // The load runs in runOnUiThread; if the view fails to show its ad, it
                            // hides itself.
                            adsView.loadAd(
                                layoutShimmer,
                                adLayout,
                                adId,
                                object : AdClickListener {
                                    override fun onAdShowFail(error: IKAdError) {
                                        adsView.gone()
                                    }

                                    override fun onAdShowed() {}
                                }
                            )
                        }

                    },
                    onNotShown = {
                        adsView.gone()
                    })

        }


    }

    /**
     * Overload keyed by screen only, so no layout is passed and the view's own loadAd decides it.
     * It uses the same on-screen wait as the overload above, and the view is hidden on timeout or
     * failure.
     */
    fun showWidgetAd(nativeAd: IkmWidgetAdView?, screen: String) {
        if (nativeAd != null) {
                checkNativeAdsShown(
                    lifecycleScope,
                    nativeAd,
                    onShown = {
                        this.runOnUiThread {
                            nativeAd.loadAd(screen, object : AdClickListener {

                                override fun onAdShowed() {
                                    Log.e("NativeAd", "onAdShowed -> $screen")
                                }

                                override fun onAdShowFail(error: IKAdError) {
                                    nativeAd.gone()
                                    Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.message}")
                                    Log.e("NativeAd", "onAdShowFail -> $screen code -> ${error.code}")
                                }
                            })
                        }

                    },
                    onNotShown = {
                        nativeAd.gone()
                    })

        }
    }

    /** Hides the ad view when its ad fails to show (AdLoadInvoker's load on an activity). */
    class NativeAdHideListener(private val adView: IkmWidgetAdView) : AdClickListener {
        /**
         * Showing and clicking need no action; only a failure hides the view.
         */
        override fun onAdShowed() {}
        override fun onAdClick() {}
        override fun onAdShowFail(error: IKAdError) = adView.gone()
    }

    /** The same, logging the screen's outcome (NativeAdLoader's load on an activity). */
    class NativeAdDebugListener(private val adView: IkmWidgetAdView, private val screen: String) : AdClickListener {
        /**
         * Nested rather than inner, so neither listener keeps a reference to the activity, only to
         * the ad view and the screen key.
         */
        override fun onAdShowed() {
            Log.e("NativeAd", "onAdShowed -> $screen")
        }

        override fun onAdClick() {}

        override fun onAdShowFail(error: IKAdError) {
            adView.gone()
            Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.message}")
        }
    }

    /**
     * Compile-time constant 0, reachable from Kotlin or Java as BaseActivity.initialValue without
     * an instance.
     */
    companion object {
        const val initialValue = 0
    }
}
