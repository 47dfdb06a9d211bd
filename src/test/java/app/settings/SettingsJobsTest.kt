/*
 * Exercises the settings screen and its neighbours as a returning user: each test starts from the
 * launcher, lets the splash route to home or the uninstall screen, and taps into settings,
 * language, feedback, help guides or the uninstall survey. A backend is started once for the
 * class, and before each test the first-load flag, location permissions and an enabled GPS
 * provider are set so the splash skips the first-launch screens. Helpers tie each tap to the
 * intent it started, so most checks inspect that intent; only open() brings the next screen up.
 */
package app.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsManager
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ConfigurationSettingsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GuidelineInformationQuestion
import com.alteno.gpstracker.phonetracker.phonelocation.activity.HelpUsSupportActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LanguageSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MapSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.StillUninstallActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.UninstallActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.UserFeedbackActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Harness

/** Settings and the screens around it, reached from the launcher as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Started once before every test in the class, not per test, so all tests run against the same
     * backend values.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1"))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)

    @Before
    fun laterLaunch() {
        // commit() writes at once, so the splash started right after already reads the flag that
        // marks a later launch.
        prefs.edit().putBoolean("pref_key_first_load", true).commit()
        // Location permissions granted and the GPS provider on, so screens that check location
        // find it available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Starts the app as the launcher does and returns the first screen the splash opens; an
     * optional extra pair is copied onto the launch intent, e.g. action to uninstall makes that
     * screen the uninstall screen.
     */
    private fun launcher(extra: Pair<String, String>? = null): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extra?.let { intent.putExtra(it.first, it.second) }
        Harness.launch<SplashActivity>(intent)
        val first = Harness.launch<Activity>(Harness.nextStarted()!!)
        Harness.idleUntil(1500) { false } // a user looks at the screen before tapping (menus ignore taps within a second)
        return first
    }

    /**
     * Fails with a null pointer if the last action started nothing.
     */
    private fun started(): Intent = Harness.nextStarted()!!

    /**
     * Clicks and returns the intent the click started, without launching it.
     */
    private fun click(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return started()
    }

    /**
     * Clicks, then launches the screen that click started.
     */
    private fun open(activity: Activity, id: Int): Activity = Harness.launch(click(activity, id))

    /**
     * Home reached from the launcher, then its settings icon.
     */
    private fun settings(): ConfigurationSettingsActivity = open(launcher() as MainActivity, R.id.ivSettingViewDisplay) as ConfigurationSettingsActivity

    @Test
    fun settingsHubSwitchRateShareAndLinks() {
        // Built through Robolectric's controller rather than the harness, so the test can pause
        // and resume the same screen later.
        val screen = Robolectric.buildActivity(ConfigurationSettingsActivity::class.java, click(launcher(), R.id.ivSettingViewDisplay)).setup()
        val settings = screen.get()
        // Notifications wanted (the default) but not allowed: the permission dialog leads to the app's notification settings.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnYesViewDisplay).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.pause().resume() // back from the system settings, notifications allowed
        val switch = settings.findViewById<CompoundButton>(R.id.swNotificationView)
        assertTrue(switch.isChecked)
        switch.isPressed = true // a finger on it
        switch.performClick()
        // Turning the switch off stores false; reading with a default of true makes a missing key
        // fail the check too.
        assertFalse(PrefsManager.getInstance(app).getBoolean("IS_NOTIFICATION_SWITCH_ON", true))

        // Rate us opens a dialog whose button opens the store page keyed by this package name.
        settings.findViewById<View>(R.id.rlRateUsView).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRateUsViewDisplay).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", started().dataString)
        // A second passes so the next tap is not dropped by the one-second tap delay noted in
        // launcher().
        Harness.idleUntil(1000) { false }
        // Share starts a chooser wrapping a send intent whose text ends with the store link for
        // this package.
        val share = click(settings, R.id.rlShareAppView)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))
        // Privacy, feedback, map types and language each start one page or screen; only language
        // carries isFromSettings, and its default of false means the check proves it was set true.
        assertEquals("https://sites.google.com/devstudio.example/phone-number-tracker/phone-tracker", click(settings, R.id.rlPrivacyView).dataString)
        assertEquals(UserFeedbackActivity::class.java.name, click(settings, R.id.rlFeedBackView).component!!.className)
        assertEquals(MapSelectionActivity::class.java.name, click(settings, R.id.rlMapTypesView).component!!.className)
        val language = click(settings, R.id.rlLanguageView)
        assertEquals(LanguageSelectionActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("isFromSettings", false))
    }

    @Test
    fun languageFromSettingsIsSavedAppliedAndBackHome() {
        val language = open(settings(), R.id.rlLanguageView)
        val list = language.findViewById<RecyclerView>(R.id.rvLanguageViewDisplay)
        // More than one row means the language list has loaded.
        Harness.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        val spanish = app.getString(R.string.Spanish)
        // Scrolls row by row, waiting for each holder to bind, until a row's name equals the
        // Spanish label; first() throws if none matches.
        val position = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it)
            Harness.idleUntil { list.findViewHolderForAdapterPosition(it) != null }
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvLanguageNameViewDisplay).text.toString() == spanish
        }
        // Each row's radio button shares this id, so this ticks the Spanish row.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rbEnglishViewDisplay).performClick()
        // Done, opened from settings, leads back to home.
        val home = Harness.launch<Activity>(click(language, R.id.btnDoneViewDisplay))
        assertTrue(home is MainActivity)
        // The choice is saved as es, and the new home's configuration already uses the es locale.
        assertEquals("es", PrefsManager.getInstance(app).getString("select_language", ""))
        assertEquals("es", home.resources.configuration.locales[0].language)
    }

    @Test
    fun feedbackIsStoredWithItsFieldsAndConfirmed() {
        val feedback = open(settings(), R.id.rlFeedBackView) as UserFeedbackActivity
        // Submitting empty text only shows the enter-feedback toast.
        feedback.findViewById<View>(R.id.btnSubmitFeedbackViewDisplay).performClick()
        assertEquals(app.getString(R.string.please_enter_your_feedback), ShadowToast.getTextOfLatestToast())

        // Time taken before the submit bounds the second the document key was made in.
        val before = System.currentTimeMillis()
        feedback.findViewById<EditText>(R.id.etFeedbackViewDisplay).setText("Maps load slowly")
        feedback.findViewById<View>(R.id.btnSubmitFeedbackViewDisplay).performClick()
        Harness.idleUntil(1000) { false }
        val format = SimpleDateFormat("yyyy:MM:dd_HH:mm:ss", Locale.getDefault())
        // The document id is the submit time formatted to the second plus an underscore, so each
        // second from one before the submit to now is tried, e.g. before at 12:00:05.900 tries
        // 12:00:04_, 12:00:05_, 12:00:06_; the first document with data is kept.
        val stored = (before / 1000 - 1..System.currentTimeMillis() / 1000).firstNotNullOfOrNull {
            FirebaseFirestore.getInstance().collection("Feedback").document(format.format(Date(it * 1000)) + "_").get().result.data
        }!!
        assertEquals("Maps load slowly", stored["Description"])
        // Exactly these five fields are stored, no more.
        assertEquals(setOf("App Version", "Description", "Device Model", "Date", "OS Version"), stored.keys)
        val success = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(success.isShowing)
        success.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // OK on the success dialog finishes the feedback screen; idleUntil returns whether that
        // happened in time.
        assertTrue(Harness.idleUntil { feedback.isFinishing })
    }

    @Test
    fun howToGuidesOpenByKey() {
        // Real-time location from home, then its help icon.
        val tracking = open(launcher() as MainActivity, R.id.llRealTimeLocationView)
        val help = open(tracking, R.id.ivHelp) as HelpUsSupportActivity
        val guides = mapOf(R.id.cvAddFriendAccountViewDisplay to R.string.how_to_add_friend_account,
            R.id.cvSecurityCode to R.string.how_to_get_my_security_code, R.id.cvCreateNewGroup to R.string.how_to_create_a_new_group,
            R.id.cvJoinGroup to R.string.how_to_join_group)
        // Each card opens a guide whose first step text is the matching how-to title.
        for ((card, title) in guides) {
            val guide = open(help, card) as GuidelineInformationQuestion
            assertEquals(app.getString(title), guide.binding.stepOne1QueViewDisplay.text.toString())
        }
    }

    @Test
    fun uninstallFlowAsksAReasonThenOpensTheAppSettings() {
        // The action extra set to uninstall makes the splash open the uninstall screen instead of
        // home.
        val uninstall = launcher("action" to "uninstall") as UninstallActivity
        // Checking location permission leads to the app details settings.
        val details = click(uninstall, R.id.btnCheckLocationPermission)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        val survey = open(uninstall, R.id.btnUninstall) as StillUninstallActivity
        // Uninstall with no reason chosen shows a toast, and a null next start proves no screen
        // was opened.
        survey.findViewById<View>(R.id.btnUninstall).performClick()
        assertEquals("Please Select Option", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        survey.findViewById<RadioButton>(R.id.rbReasonNotNeeded).performClick()
        // With a reason chosen, uninstall opens this app's details page by its package URI.
        val settings = click(survey, R.id.btnUninstall)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
