/*
 * Drives the new onboarding path under Robolectric, from the launcher through language choice, the
 * question screens, the new welcome screen and the device-admin screen, and separately checks that
 * the introduction screen opens on its first page. Each step takes the intent the previous screen
 * just started and launches it, so the steps must run in the order the app starts its screens; a
 * missed or extra start would hand the wrong intent to the next cast. The admin step fakes the
 * system screen by marking the receiver an active admin before delivering RESULT_OK.
 */
package app.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.friends.OnboardingOneFragment
import app.onboarding.Question1Fragment
import app.onboarding.Question2Fragment
import com.alteno.gpstracker.phonetracker.phonelocation.activity.AdminPermissionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroductionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LanguageSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewOnboardingQuestionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewWelcomeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.MyDeviceAdminReceiver
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Harness

/** The new onboarding (remote config testing_onboarding_flow=2): questions, the new welcome, the device-admin step. */
@RunWith(RobolectricTestRunner::class)
class NewOnboardingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Launches whatever the last screen started; the !! fails the test at once if nothing was
     * started.
     */
    private fun next(): Activity = Harness.launch(Harness.nextStarted()!!)

    /**
     * Clicks a view by id, then lets 300 ms pass with a condition that is never met, so fragment
     * swaps, toasts and started screens settle before the next check.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Harness.idleUntil(300) { false }
    }

    @Test
    fun questionsWelcomeAndDeviceAdminLeadToTheChosenScreen() {
        // These three backend values steer the splash through language selection and the pager
        // into the question flow.
        Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true", "testing_onboarding_flow" to "2"))
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language = next() as LanguageSelectionActivity
        val list = language.findViewById<RecyclerView>(R.id.rvLanguageViewDisplay)
        // The first row exists only after layout, so wait until its view holder is bound before
        // reaching into it.
        Harness.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Every row carries its radio button under rbEnglishViewDisplay, whatever language it
        // shows; position 0 is the row taken here.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rbEnglishViewDisplay).performClick()
        click(language, R.id.btnDoneViewDisplay)
        val onboarding = next() as OnBordingActivity
        @Suppress("DEPRECATION") onboarding.onBackPressed() // Back leaves the pager as its last page does

        val questions = next() as NewOnboardingQuestionActivity
        val host = (questions as FragmentActivity).supportFragmentManager
        assertTrue(host.findFragmentById(R.id.fragmentContainer) is Question1Fragment)
        click(questions, R.id.btnNextViewDisplay)
        // Next with no option chosen only shows this toast and stays on question one.
        assertEquals("Please select any option", ShadowToast.getTextOfLatestToast())
        click(questions, R.id.rbFamily)
        click(questions, R.id.btnNextViewDisplay)
        // With an answer chosen, Next swaps the container to the second question.
        assertTrue(host.findFragmentById(R.id.fragmentContainer) is Question2Fragment)
        click(questions, R.id.rbSafety)
        click(questions, R.id.btnNextViewDisplay)

        val welcome = next() as NewWelcomeActivity
        // The option picked here decides the SelectAnyOption extra the admin screen receives.
        click(welcome, R.id.llConnectedByOther)
        click(welcome, R.id.btnNext)
        // Read without launching, so its extra can be checked before the admin screen is built
        // from it.
        val adminIntent = Harness.nextStarted()!!
        assertEquals("ConnectedByOther", adminIntent.getStringExtra("SelectAnyOption"))
        val admin = Harness.launch<AdminPermissionActivity>(adminIntent)
        click(admin, R.id.btnNext)
        // Without admin rights, Next only warns, and the screen stays open.
        assertEquals("Please Enable Admin Permission First", ShadowToast.getTextOfLatestToast())
        assertFalse(admin.isFinishing)

        // Turning the switch on first asks in a dialog; its positive button sends the system
        // request to add this app's device admin.
        click(admin, R.id.swAdminPermission)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val request = Harness.nextStarted()!!
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        val receiver = ComponentName(app, MyDeviceAdminReceiver::class.java)
        @Suppress("DEPRECATION")
        assertEquals(receiver, request.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        // The user accepts on the system screen: the receiver becomes an active admin.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(receiver)
        // Hands the system screen's OK back to the admin screen; the receiver was made active
        // before this so the screen finds the rights when it reacts.
        shadowOf(admin).receiveResult(request, Activity.RESULT_OK, null)
        Harness.idleUntil(300) { false }
        assertTrue(admin.findViewById<CompoundButton>(R.id.swAdminPermission).isChecked)
        // With rights granted, Next opens the share-code screen marked isFromWelCome and finishes
        // the admin screen.
        click(admin, R.id.btnNext)
        val share = Harness.nextStarted()!!
        assertEquals(ShareSecurityCodeActivity::class.java.name, share.component!!.className)
        assertTrue(share.getBooleanExtra("isFromWelCome", false))
        assertTrue(admin.isFinishing)
    }

    @Test
    fun introductionPageShowsTheFirstOnboardingPage() {
        // Only the language-session value is given here, without the onboarding flags of the first
        // test.
        Harness.startBackend(mapOf("sessionOpenlanguage" to "1"))
        // Nothing in the app starts it (README): it runs when started by its explicit intent.
        val intro = Harness.launch<IntroductionActivity>(Intent(app, IntroductionActivity::class.java))
        // No idle happens before this lookup, so the first page must already be attached when
        // launch returns.
        val page = intro.supportFragmentManager.findFragmentById(R.id.fragment_container_view_display)
        assertTrue(page is OnboardingOneFragment)
        // isShown needs the button and all its parents visible and attached, so the page is really
        // on screen.
        assertTrue(page!!.requireView().findViewById<View>(R.id.btnNextViewDisplay).isShown)
    }
}
