package app.ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LanguageSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.dortalor.android.sdk.billing.IKBillingController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.ads3.RemoteConfigManager
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.providers
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import testing.Harness
import testing.Phone

/**
 * Ads and billing as a user meets them, on the ad-network and billing stand-ins: remote config gives
 * the SDK one AdMob unit per format (first ad: app-open) and the widget placements of the screens.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    companion object {
        fun units(id: String) = """{"adapters":[{"adNetwork":"admob","adData":[{"adUnitId":"$id"}]}]}"""

        /** The SDK's ad config in remote config: [unit] names the ad unit id of every format. */
        fun adConfig(unit: (String) -> String) = mapOf(
            "sdk_data_first_config" to """{"adsFormat":"open"}""",
            "sdk_data_open" to units(unit("open")),
            "sdk_data_inter" to units(unit("inter")),
            "sdk_data_native" to units(unit("native")),
            "sdk_data_banner" to units(unit("banner")),
            "sdk_data_bn_cl" to units(unit("collapse")),
            "sdk_data_nt_fs" to """{"adapters":[{"adNetwork":"admob","single":{"adUnitId":"${unit("native_full")}"}}]}""",
            "prod_data_widget" to """{"data":[{"screenName":"languagescr_bottom","adFormat":"native"},""" +
                """{"screenName":"home_native","adFormat":"native"},{"screenName":"home_banner_bottom","adFormat":"banner"},""" +
                """{"screenName":"zone_alert_banner","adFormat":"banner_collapse"}]}""",
        )

        @JvmStatic
        @BeforeClass
        fun backend() {
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true") + adConfig { "$it-unit" })
        }

        /** Robolectric runs every test in one process: a fresh app has fetched no config and shown no ad yet. */
        fun freshStart() {
            RemoteConfigHolder.setLastFetchTime(0)
            val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
            synchronized(analytics) { analytics.events.clear() }
        }

        /** Waits until the SDK has stored the config that the app's start fetched. */
        fun awaitAdConfig() = Harness.idleUntil { RemoteConfigHolder.lastFetchTime() > 0 && !RemoteConfigManager.isRunning }

        /** The SDK's show reports of [format] at [placement] ("showed", "closed", "show_fail"). */
        fun adStatuses(format: String, placement: String): List<String> {
            val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
            return synchronized(analytics) { analytics.events.toList() }
                .filter { it.first == "ad_track" && it.second.getString("sub_ad_format") == format && it.second.getString("placement") == placement }
                .map { it.second.getString("ad_status").orEmpty() }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = freshStart()

    /**
     * Robolectric empties the main looper's queue at each test's end, which a phone's process never does: a task of
     * the SDK still queued there (an ad network's delivery, a coroutine handed the ad cache's lock) would be lost, and
     * the next tests of this process would wait on it (an ad config load still running makes the next start skip its own).
     * So the test ends once the SDK's config load is over and the main thread has been idle for a second.
     */
    @After
    fun letQueuedWorkFinish() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 40_000
        var quiet = 0
        while (quiet < 20 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            if (looper.isIdle && !RemoteConfigManager.isRunning) quiet++ else quiet = 0
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    private fun launchApp(): Activity {
        awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return Harness.launch(Harness.nextStarted()!!)
    }

    /** A later launch of a user who has allowed location and has it on: the splash routes to home. */
    private fun laterLaunchIntent(): android.content.Intent {
        app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE).edit().putBoolean("pref_key_first_load", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return Harness.nextStarted()!!
    }

    @Test
    fun splashAdShowsBeforeTheFirstScreen() {
        val first = launchApp()
        assertTrue(first is LanguageSelectionActivity)
        assertEquals(listOf("showed", "impression", "closed"), adStatuses("open", "first_ad"))
    }

    @Test
    fun interstitialShowsBetweenScreensAndTheScreenMovesOnAfterIt() {
        val home = Harness.launch<Activity>(laterLaunchIntent())
        home.findViewById<View>(R.id.llAddFriendView).performClick()
        val addFriend = Harness.launch<Activity>(Harness.nextStarted()!!)
        assertTrue(addFriend is RegisterAccountActivity)
        assertEquals(listOf("showed", "impression", "closed"), adStatuses("inter", "home_to_add_friends"))
        @Suppress("DEPRECATION") addFriend.onBackPressed()
        assertTrue(Harness.idleUntil { addFriend.isFinishing })
        assertEquals(listOf("showed", "impression", "closed"), adStatuses("inter", "add_friends_back"))
    }

    @Test
    fun nativeWidgetShowsItsAd() {
        val language = launchApp()
        val widget = language.findViewById<View>(R.id.adsView)
        assertTrue(Harness.idleUntil { widget.findViewById<TextView>(R.id.custom_body)?.text?.toString() == "Ad unit native-unit" })
        assertEquals(View.VISIBLE, widget.visibility)
        assertTrue(widget.findViewById<TextView>(R.id.custom_headline).isShown)
    }

    @Test
    fun nativeWidgetShowsAnAdThatThePreloadsStoredWhileItsLoadWaited() {
        val natives = NativeAdController.providers()
        runBlocking { natives.forEach { l -> l.adsLock.withLock { l.ads.clear() } } }
        AdLoader.hold() // a slow network: no native load is answered yet
        awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val next = Harness.nextStarted()!!
        fun logged(message: String, tag: String = "IKSdk_native_admob") = ShadowLog.getLogsForTag(tag).any { it.msg == message }
        assertTrue(Harness.idleUntil { logged("loadCoreAd start") }) // the splash's preloads wait for their answers
        val language = Robolectric.buildActivity(LanguageSelectionActivity::class.java, next).create()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 40_000
        fun waitUntil(done: () -> Boolean) { while (!done() && System.currentTimeMillis() < end) Thread.sleep(5) }
        // The main thread runs task by task up to the widget's ask: no native ad is stored, so the widget asks for a load.
        while (!logged("loadAd: screen = languagescr_bottom, start show adFormat: native", "IkmWidgetAdView") && System.currentTimeMillis() < end)
            if (looper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(5) else looper.runOneTask()
        waitUntil { logged("showAd load 1") }
        // Before that load reaches the main thread, the preloads are answered and store their ads.
        AdLoader.release()
        waitUntil { runBlocking { natives.any { it.loadAds(false, 8).isNotEmpty() } } }
        // The load then finds them ready and shows one, once the screen is up and laid out (the cache's lock keeps it till then).
        val admob = NativeAdController.adMobController.value
        runBlocking { admob.adsLock.lock() }
        val widget = language.start().postCreate(null).resume().visible().get().findViewById<View>(R.id.adsView)
        admob.adsLock.unlock()
        assertTrue(Harness.idleUntil { widget.findViewById<TextView>(R.id.custom_body)?.text?.toString() == "Ad unit native-unit" })
    }

    @Test
    fun onboardingFullScreenPageShowsTheFullScreenNativeAd() {
        val language = launchApp()
        val languages = language.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLanguageViewDisplay)
        assertTrue(Harness.idleUntil { languages.scrollToPosition(0); languages.findViewHolderForAdapterPosition(0) != null })
        languages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rbEnglishViewDisplay).performClick()
        language.findViewById<View>(R.id.btnDoneViewDisplay).performClick()
        val onboarding = Harness.launch<androidx.fragment.app.FragmentActivity>(Harness.nextStarted()!!)
        val pager = onboarding.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        pager.currentItem = 2
        assertTrue(Harness.idleUntil { onboarding.supportFragmentManager.findFragmentByTag("f2")?.view
            ?.findViewById<TextView>(R.id.custom_bodySquare)?.text?.toString() == "Ad unit native_full-unit" })
    }

    @Test
    fun collapsibleBannerShowsOnItsScreen() {
        Phone.ready(21.0, 105.8)
        awaitAdConfig()
        Phone.home().findViewById<View>(R.id.llZoneAlertView).performClick()
        val zones = Harness.launch<Activity>(Harness.nextStarted()!!)
        assertTrue(Harness.idleUntil { adStatuses("widget", "zone_alert_banner").contains("showed") })
        fun adView(v: View): AdView? = v as? AdView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { adView(it) }
        assertEquals("collapse-unit", adView(zones.findViewById(R.id.adsViewBnner))?.adUnitId)
    }

    @Test
    fun appOpenAdShowsOnReturningHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java, laterLaunchIntent()).setup()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The system's part: the user leaves the app (home key) and comes back to it. Robolectric keeps the
        // splash started, so the process lifecycle hears the app go to the background and return from here.
        home.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        home.restart().start()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        home.resume()
        assertTrue(Harness.idleUntil { (app as MyApplication).isAppOpenDissmiss })
        assertEquals(listOf("showed", "impression", "closed"), adStatuses("open", "resume"))
    }

    @Test
    fun unpaidUserSeesAdsAndBillingAnswersNotPurchased() {
        val home = Harness.launch<Activity>(laterLaunchIntent())
        val native = home.findViewById<View>(R.id.adsView)
        assertTrue(Harness.idleUntil { native.findViewById<TextView>(R.id.custom_body)?.text?.toString() == "Ad unit native-unit" })
        assertTrue(Harness.idleUntil { adStatuses("widget", "home_banner_bottom").contains("showed") })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.adsViewBnner).visibility)
        assertFalse(runBlocking { IKBillingController.isProductPurchased("remove_ads") })
        // The app's IapConfig has no licence key, so billing never connects.
        assertTrue(IKBillingController.isConnected() != true)
    }
}
