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
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true") + AdsJobsTest.adConfig { "" })
        }
    }

    @Before
    fun fresh() {
        AdsJobsTest.freshStart()
        // Nor has a fresh app any ad loaded (another test class may have loaded some in this process).
        val loaders = InterstitialAdController.allLoaders() + AppOpenAdController.allLoaders() +
            NativeAdController.providers() + BannerController.allLoaders()
        runBlocking { loaders.forEach { l -> l.adsLock.withLock { l.ads.clear() }; l.pendingLock.withLock { l.pendingAds.clear() } } }
    }

    @Test
    fun emptyUnitIdFailsTheLoadAndTheAppMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        AdsJobsTest.awaitAdConfig()
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language = Harness.launch<Activity>(Harness.nextStarted()!!)
        assertTrue(language is LanguageSelectionActivity)
        assertEquals(listOf("show_fail"), AdsJobsTest.adStatuses("open", "first_ad"))
        val widget = language.findViewById<View>(R.id.adsView)
        assertTrue(Harness.idleUntil { widget.visibility == View.GONE })
        assertTrue(AdsJobsTest.adStatuses("widget", "languagescr_bottom").contains("show_failed"))
    }
}
