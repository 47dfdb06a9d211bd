/*
 * A Robolectric test in which the fake backend, started once for the class, serves an ad config
 * whose unit-id lambda gives every format the same unit id, plus three widget screens and a backup
 * config. Before each test the app state is reset and every loader's ready and pending ads are
 * cleared. Each test starts the splash screen from the launcher intent, takes the next started
 * activity, and checks views and the ad statuses recorded by AdsJobsTest.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LanguageSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.google.ik_sdk.appopen.AppOpenAdController
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.interstitial.InterstitialAdController
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.providers
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Harness

/** Remote config names an empty ad unit id for every format: each load fails and the app goes on without the ad. */
@RunWith(RobolectricTestRunner::class)
class AdLoadFailTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Merged with +, where a later map wins on a duplicate key. Only the two home widgets
            // set enableBackup; the backup config names an admob single unit for native and for
            // inter.
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true") + AdsJobsTest.adConfig { "" } + mapOf(
                "prod_data_widget" to """{"data":[{"screenName":"languagescr_bottom","adFormat":"native"},""" +
                    """{"screenName":"home_native","adFormat":"native","enableBackup":true},""" +
                    """{"screenName":"home_banner_bottom","adFormat":"banner_inline","enableBackup":true}]}""",
                "sdk_data_backup_config" to """{"native":{"adNetwork":"admob","single":{"adUnitId":"backup-native"}},""" +
                    """"inter":{"adNetwork":"admob","single":{"adUnitId":"backup-inter"}}}"""))
        }
    }

    @Before
    fun fresh() {
        AdsJobsTest.freshStart()
        // Nor has a fresh app any ad loaded (another test class may have loaded some in this process).
        val loaders = InterstitialAdController.allLoaders() + AppOpenAdController.allLoaders() +
            NativeAdController.providers() + BannerController.allLoaders()
        // Each list is cleared under its own lock; runBlocking is needed because withLock
        // suspends. Pending ads are cleared too, so a load left unfinished by another test is not
        // counted here.
        runBlocking { loaders.forEach { l -> l.adsLock.withLock { l.ads.clear() }; l.pendingLock.withLock { l.pendingAds.clear() } } }
    }

    @Test
    fun emptyUnitIdFailsTheLoadAndTheAppMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        AdsJobsTest.awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The !! fails the test at once if the splash screen started no activity.
        val language = Harness.launch<Activity>(Harness.nextStarted()!!)
        assertTrue(language is LanguageSelectionActivity)
        // assertEquals on the whole list means the first_ad open show must record exactly one
        // status and no other.
        assertEquals(listOf("show_fail"), AdsJobsTest.adStatuses("open", "first_ad"))
        val widget = language.findViewById<View>(R.id.adsView)
        // idleUntil returns whether the condition became true, so a widget that never hides fails
        // the test.
        assertTrue(Harness.idleUntil { widget.visibility == View.GONE })
        // languagescr_bottom sets no enableBackup, unlike the home entries, and the test expects
        // its view gone and a show_failed status.
        assertTrue(AdsJobsTest.adStatuses("widget", "languagescr_bottom").contains("show_failed"))
    }

    @Test
    fun failedHomeWidgetsShowTheirBackupAds() {
        // This call is the only setup step that differs from the first test, and the next started
        // activity is then taken as the home screen.
        Harness.laterLaunch()
        val app = RuntimeEnvironment.getApplication()
        AdsJobsTest.awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val home = Harness.launch<Activity>(Harness.nextStarted()!!)
        // The native widget's own unit fails: the backup native ad shows in its place.
        val native = home.findViewById<View>(R.id.adsView)
        // The safe calls let the poll continue while custom_body is still absent or its text is
        // unset.
        assertTrue(Harness.idleUntil { native.findViewById<android.widget.TextView>(R.id.custom_body)?.text?.toString() == "Ad unit backup-native" })
        // The inline banner fails: the backup interstitial shows over home and closes.
        assertTrue(Harness.idleUntil { AdsJobsTest.adStatuses("inter", "backup").contains("closed") })
        // The exact list means the backup interstitial must record showed, impression and closed
        // in that order, with no failure status.
        assertEquals(listOf("showed", "impression", "closed"), AdsJobsTest.adStatuses("inter", "backup"))
    }
}
