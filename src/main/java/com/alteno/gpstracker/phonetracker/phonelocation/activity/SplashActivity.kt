/*
 * Shows the launch screen, starts the splash ad and then routes the user to the next screen.
 * onCreate, and onResume once connectivity returns after being lost, start the ad flow; the ad's
 * show-fail and dismiss callbacks and the back button all lead to navigateForward, which picks the
 * destination from notification extras, a deep-link URI, the stored first-load key and remote
 * language and onboarding settings. The presence of "pref_key_first_load" in the
 * "gpslocation_pref" preferences separates a first launch from repeat launches throughout.
 * networkAvailable and dialog persist across onResume calls, so the no-internet dialog is replaced
 * rather than stacked and the ad flow restarts only on an offline-to-online change.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdsListener
import app.ui.binding.ActivitySplashScreenBinding
import app.util.PrefsManager
import ads2.AdHelper
import ads2.RateSettings
import api.ApiClient
import insets.InsetsListener
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    /**
     * Exposed as a plain field to Java callers; once set, navigateForward closes the whole task
     * instead of routing anywhere.
     */
    @JvmField
    var isBack: Boolean = false
    fun setBack(back: Boolean) { isBack = back }
    /**
     * Starts true so the first online onResume does not repeat the ad loading already started in
     * onCreate; it turns false only when onResume finds no connection.
     */
    private var networkAvailable: Boolean = true
    /**
     * Created only by the offline branch of onResume, so every access first checks isInitialized.
     */
    lateinit var dialog: Dialog
    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Assigned near the end of onCreate and read with safe calls in onResume and preLoadAllAds.
     */
    var appPreferences: PrefsManager? = null

    /**
     * Holds the Job returned by showSplashScreenAd so onDestroy can cancel it.
     */
    private var adJob: Job? = null

    /**
     * Requests the splash ad and loads the in-layout ad view, attaching the view to this
     * activity's lifecycle before its load call; the listener receives the view's ad events.
     */
    fun loadSplashAd() {
        IKSdkController.loadSplashScreenAd(this@SplashActivity, null)
        binding.adsView.attachLifecycle(lifecycle)
        binding.adsView.loadSAWAd(SplashAdListener(this@SplashActivity))
    }

    companion object {
    }

    // On a repeat launch, registers this device with the backend if it is not registered yet.
    fun manageApiCall() {
        // Only the key's presence matters, not its value, so a first launch skips registration
        // entirely.
        if (getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE).contains("pref_key_first_load")) {
            Log.e("MyFirebaseMsgService", "initializeMobileAdsSdk: second time open")
            if (!PrefsManager.getInstance(this@SplashActivity).getBoolean("IS_USER_REGISTER", false)) {
                Log.e("MyFirebaseMsgService", "initializeMobileAdsSdk: user not register")
                val apiInterface = ApiClient.getClient(this@SplashActivity)
                    .create(ApiClient.ApiInterface::class.java)
                try {
                    val manufacturer = Build.MANUFACTURER
                    // The name joins manufacturer and model, for example manufacturer "Acme" and
                    // model "X1" give "Acme X1"; brand is used instead only when the manufacturer
                    // is null.
                    val deviceName = if (manufacturer != null) {
                        manufacturer + " " + Build.MODEL
                    } else {
                        Build.BRAND + " " + Build.MODEL
                    }
                    Log.e("RetrofitResponce", "onDeviceNameReceived: $deviceName")
                    val body = JsonObject()
                    // The code and token come from stored preferences and default to an empty
                    // string when they were never saved.
                    body.addProperty("code", PrefsManager.getInstance(this@SplashActivity).getString("MY_CODE", ""))
                    body.addProperty(
                        "firebaseToken",
                        PrefsManager.getInstance(applicationContext).getString("firebaseToken", "")
                    )
                    body.addProperty("userName", deviceName)
                    val activeLocation = JsonObject()
                    // No position is read here, so the new user is sent with latitude and
                    // longitude of 0.
                    activeLocation.addProperty("latitude", 0)
                    activeLocation.addProperty("longitude", 0)
                    body.add("activeLocation", activeLocation)
                    Log.e("RetrofitResponce", "addUser: userName = $deviceName")
                    // enqueue runs asynchronously and its result goes to UserRegisterCallback. The
                    // surrounding catch only sees errors thrown while building or enqueuing the
                    // request.
                    apiInterface.addUser(body).enqueue(UserRegisterCallback(this@SplashActivity))
                } catch (e: Exception) {
                    Log.e("MyFirebaseMsgService", "ApiRequest: " + e.message)
                }
            } else {
                Log.e("MyFirebaseMsgService", "initializeMobileAdsSdk: user already register")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reset to false on every launch before any later screen reads it.
        PrefsManager.getInstance(this@SplashActivity).putBoolean("is_show_admin_permission_dialog", false)

        // Offline launches skip the ad flow here; onResume restarts it when the network comes
        // back.
        if (MyApplication.getInstance()!!.isNetworkAvailable(this@SplashActivity)) {
            loadSplashAd()

            IKSdkController.fetchNewRemoteConfigData(SplashConfigCallback(this))


            // Both ad outcomes, failing to show and being dismissed, call navigateForward, so
            // leaving the splash screen waits on the ad callbacks or the back button; the returned
            // Job is stored for cancellation in onDestroy.
            lifecycleScope.launch {
                Log.e("spalllll", " 2")
                adJob = IKSdkController.showSplashScreenAd(this@SplashActivity, object : AdsListener {
                    override fun onAdsShowFail(error: IKAdError) {
                        navigateForward()
                    }


                    override fun onAdsDismiss() {
                        navigateForward()
                    }
                })

                delay(3000)
            }

            val preferences =
                getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)

            // On repeat launches home-screen ads are preloaded early, because these users go
            // straight to the main screen instead of language or onboarding pages.
            if (preferences.contains("pref_key_first_load")) {
                MyApplication.getInstance()?.preloadAllHomeAd()
            }
        }

        // Transparent status bar with dark icons so the splash content shows behind it.
        window.statusBarColor = Color.TRANSPARENT
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        // API 30 and newer lay out edge to edge through WindowCompat; older versions reach the
        // same full-screen, transparent-bar look through window flags and system UI visibility
        // bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            window.apply {
                clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )

                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)

                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }
        // Because content is drawn behind the system bars, the root layout receives the insets
        // through this listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlMainViewDisplay, InsetsListener(2))
        RateSettings.showRate = true

        appPreferences = PrefsManager.getInstance(this@SplashActivity)
        MyApplication.getInstance()!!.readyPlaceToAppOpenAds = "0"

        // Registered with this activity as owner, so the callback is tied to its lifecycle and
        // replaces the default back behaviour.
        onBackPressedDispatcher.addCallback(
            this@SplashActivity,
            SplashBackPressCallback(this)
        )
    }

    /**
     * Enabled from construction; pressing back marks the activity and then navigateForward sees
     * isBack and calls finishAffinity.
     */
    class SplashBackPressCallback(val activity: SplashActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity.isBack = true
            activity.navigateForward()
        }
    }

    /**
     * Checks in this order: back pressed, the "ik_notify_feature" extra, the "action" extra, URI
     * query parameters, the "zoneName" extra, and last the remote language status. Every branch
     * that starts a screen also calls finish, so the splash screen is not left on the back stack.
     */
    fun navigateForward() {
        if (isBack) {
            finishAffinity()
            return
        }
        // action may be null; Kotlin's nullable equals then returns false for every comparison, so
        // a launch without this extra falls through to the later checks.
        val action = intent?.getStringExtra("ik_notify_feature")

        if (action.equals("track_location", ignoreCase = true)) {
            // Tracking opens on this device's own stored code, or an empty string when none was
            // saved.
            MyApplication.getInstance()!!.selectedUserCode = PrefsManager.getInstance(this)
                .getString("MY_CODE", "")
            startActivity(Intent(this@SplashActivity, LiveLocationTrackingActivity::class.java))
            finish()
        } else if (action.equals("zone_alerts", ignoreCase = true)) {
            startActivity(Intent(this@SplashActivity, ZoneNotificationActivity::class.java))
            finish()
        } else if (action.equals("nearby_locations", ignoreCase = true)) {
            startActivity(Intent(this@SplashActivity, NearbyPlacesActivity::class.java))
            finish()
        } else if (action.equals("chat_friends", ignoreCase = true)) {
            val intent = Intent(this@SplashActivity, LiveLocationTrackingActivity::class.java)
            intent.putExtra("openFragment", "chatFriendsFragment")
            startActivity(intent)
            finish()
        } else if (intent.getStringExtra("action").equals("uninstall", ignoreCase = true)) {
            startActivity(Intent(this@SplashActivity, UninstallActivity::class.java))
            finish()
        } else if (intent.getStringExtra("action").equals("ShareCode", ignoreCase = true)) {
            startActivity(Intent(this@SplashActivity, ShareSecurityCodeActivity::class.java))
            finish()
        } else {
            val data = intent?.data
            if (data != null) {
                // When a URI holds both parameters, userCode wins over groupCode; the add-friend
                // native ad is preloaded before the registration screen opens, and the URI is
                // passed on unchanged.
                if (data.getQueryParameter("userCode") != null) {
                    IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                    val intent = Intent(this, RegisterAccountActivity::class.java)
                    intent.data = data
                    startActivity(intent)
                    finish()
                } else if (data.getQueryParameter("groupCode") != null) {
                    val intent = Intent(this@SplashActivity , EnterGroupActivity::class.java)
                    intent.data = data
                    startActivity(intent)
                    finish()
                } else {
                    // A URI with neither parameter falls back to language selection.
                    Log.e(
                        "TAG",
                        "navigateForward: data != null"
                    )
                    val intent = Intent(this@SplashActivity, LanguageSelectionActivity::class.java)
                    intent.putExtra("isFromSettings", false)
                    startActivity(intent)
                    finish()
                }
            } else {
                if (intent != null) {
                    val zoneName = intent.getStringExtra("zoneName")
                    if (zoneName != null) {
                        val zoneIntent = Intent(this@SplashActivity, ZoneLocationActivity::class.java)
                        zoneIntent.putExtra("zoneName", zoneName)
                        zoneIntent.putExtra("isFromNotification", true)
                        startActivity(zoneIntent)
                        finish()
                    } else {
                        Log.e(
                            "TAG",
                            "navigateForward: intent != null"
                        )
                        // Status "0" opens onboarding only when isCheckOpenOnboard is set on a
                        // first launch, otherwise MainActivity; status "1" opens language
                        // selection on a first launch and MainActivity afterwards; any other value
                        // always opens language selection. For example, status "1" on a repeat
                        // launch gives MainActivity.
                        val next: Intent =
                            if (MyApplication.getInstance()!!.sessionOpenLanguageStatusGet().equals(
                                    "0"
                                )
                            ) {
                                val prefs =
                                    getSharedPreferences(
                                        "gpslocation_pref",
                                        Context.MODE_PRIVATE
                                    )
                                if (MyApplication.getInstance()!!.isCheckOpenOnboard &&
                                    !prefs.contains("pref_key_first_load")
                                ) {
                                    Intent(
                                        this@SplashActivity,
                                        OnBordingActivity::class.java
                                    )
                                } else {
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                }
                            } else if (MyApplication.getInstance()!!.sessionOpenLanguageStatusGet().equals(
                                    "1"
                                )
                            ) {
                                val prefs =
                                    getSharedPreferences(
                                        "gpslocation_pref",
                                        Context.MODE_PRIVATE
                                    )
                                if (!prefs.contains("pref_key_first_load")) {
                                    Intent(
                                        this@SplashActivity,
                                        LanguageSelectionActivity::class.java
                                    ).putExtra("isFromSettings", false)
                                } else {
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                }
                            } else {
                                Intent(
                                    this@SplashActivity,
                                    LanguageSelectionActivity::class.java
                                ).putExtra("isFromSettings", false)
                            }
                        startActivity(next)
                        finish()
                    }
                } else {
                    Log.e(
                        "TAG",
                        "navigateForward: intent != null else"
                    )
                    val intent = Intent(this@SplashActivity, LanguageSelectionActivity::class.java)
                    intent.putExtra("isFromSettings", false)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the stored ad Job and releases the in-layout ad view when the splash screen goes
        // away.
        adJob?.cancel()
        binding.adsView?.destroyAd()
    }

    override fun onResume() {
        super.onResume()
        val isConnected =
            MyApplication.getInstance()!!.isNetworkAvailable(this@SplashActivity)
        // Any dialog still showing is dismissed before a new one is built, so repeated offline
        // resumes leave a single, non-cancelable dialog.
        if (!isConnected) {
            networkAvailable = false
            if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
            dialog = Dialog(this@SplashActivity, R.style.DialogWithRoundedCorners)
            dialog.setContentView(com.gps.locationtracker.phonetracker.phonefinder.location.R.layout.dialog_no_internet)
            dialog.setCancelable(false)

            val btnCloseView =
                dialog.findViewById<ImageView>(com.smaato.sdk.R.id.btnClose)
            val btnWifi = dialog.findViewById<Button>(R.id.btnWifi)
            val btnMobileData = dialog.findViewById<Button>(R.id.btnMobileData)


            btnCloseView.setOnClickListener {
                // The close button ends the whole process, not just this activity.
                exitProcess(0)
            }

            btnWifi.setOnClickListener {
                // Both buttons open system settings; returning from them triggers onResume again,
                // which rechecks the connection.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }

            btnMobileData.setOnClickListener {
                startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
            }

            dialog.show()
        } else if (!networkAvailable) {
            Log.e("TAG", "onResume: now network available")
            networkAvailable = true
            if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
            loadSplashAd()
            preLoadAllAds()

            lifecycleScope.launch {
                Log.e("spalllll", " 2")
                adJob = IKSdkController.showSplashScreenAd(this@SplashActivity, object : AdsListener {
                    override fun onAdsShowFail(error: IKAdError) {
                        navigateForward()
                    }


                    override fun onAdsDismiss() {
                        navigateForward()
                    }
                })

                delay(3000)
            }

            Handler(Looper.getMainLooper()).postDelayed({
            }, 500)
        } else {
            Log.e("TAG", "onResume: already network available")
        }

        // The stored language, defaulting to "en", is applied on every resume; the two setText
        // calls come after updateConfiguration so the splash texts are read in that language.
        MyApplication.setLanguage(this@SplashActivity, appPreferences?.getString("select_language", "en"))
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = Locale(appPreferences?.getString("select_language", "en") ?: "en")
        res.updateConfiguration(conf, dm)
        binding.tvLocationTrackerViewDisplay.setText(com.gps.locationtracker.phonetracker.phonefinder.location.R.string.app_name_splash)
        binding.tvSubLocationTrackerViewDisplay.setText(com.gps.locationtracker.phonetracker.phonefinder.location.R.string.splash_text)

        Log.e("TagSplash", "onNextAction resume")
    }

    /**
     * Status "1" preloads the first language native ad only on a first launch, status "2" preloads
     * it on every launch, and other values preload none.
     */
    fun preLoadAllAds() {
        if (MyApplication.getInstance()!!.sessionOpenLanguageStatusGet().equals("1")) {
            if (!getSharedPreferences(
                    "gpslocation_pref", Context.MODE_PRIVATE
                ).contains("pref_key_first_load")
            ) {
                AdHelper.preloadNativeLanguge1()
            }
        } else if (MyApplication.getInstance()!!.sessionOpenLanguageStatusGet().equals("2")) {
            AdHelper.preloadNativeLanguge1()
        }


        // Onboarding ads are preloaded under the same condition that sends navigateForward to
        // onboarding; the full-screen onboarding native is skipped when its status is "0".
        if (MyApplication.getInstance()!!.isCheckOpenOnboard &&
            !getSharedPreferences(
                "gpslocation_pref", Context.MODE_PRIVATE
            )
                .contains("pref_key_first_load")
        ) {
            if (MyApplication.getInstance()!!
                    .onBoardingFullNativeStatusGet() != "0"
            ) {
                Log.e(
                    "PRELOADNATIVE",
                    "preLoadNativeOnboard: preload full native"
                )
                IKSdkController.preloadNativeAd(
                    AdHelper.NATIVE_ONBOARD_FULLSCREEN,
                    null
                )
            }

            AdHelper.preloadNativeOnbord1()
            AdHelper.preloadNativeOnbord2()
            AdHelper.preloadNativeOnbord3()
            AdHelper.preloadNativeOnbord4()
        }
        MyApplication.getInstance()?.nativeLayoutAds


        if (!getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE).contains(
                "pref_key_first_load"
            )
        ) {
            MyApplication.getInstance()?.languages
            Log.e(
                "TAG",
                "manageLanguage: " + MyApplication.getInstance()?.autoSelectLanguage()
            )

            // With auto-selection "1", the first entry of languageCodeList becomes the app
            // language; an empty or missing list returns early. The codes "id" and "po" are stored
            // as "in" and "pt", so "id" is saved and applied as "in".
            if (MyApplication.getInstance()?.autoSelectLanguage() == "1") {
                if (MyApplication.getInstance()?.languageCodeList.isNullOrEmpty()) return
                var deviceSelectedLanguage =
                    MyApplication.getInstance()?.languageCodeList?.get(0)
                if (deviceSelectedLanguage == "id") {
                    deviceSelectedLanguage = "in"
                } else if (deviceSelectedLanguage == "po") {
                    deviceSelectedLanguage = "pt"
                }
                appPreferences?.putString("select_language", deviceSelectedLanguage)
                val appSelectedLanguage =
                    appPreferences?.getString(
                        "select_language",
                        deviceSelectedLanguage ?: "en"
                    )
                Log.e("TAG", "init: appSelectedLanguage : $appSelectedLanguage")
                if (appSelectedLanguage != null) {
                    val res = resources
                    val dm = res.displayMetrics
                    val conf = res.configuration
                    // The locale is built from the stored code lowercased with the device's
                    // default locale, then pushed into the resources configuration.
                    conf.locale = Locale(appSelectedLanguage.lowercase(Locale.getDefault()))
                    res.updateConfiguration(conf, dm)
                }
            }
        }
    }
}
