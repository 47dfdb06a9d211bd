/*
 * Checks the launch route from the splash: a first launch passes language choice, the onboarding
 * pager and the welcome screen to home, a later launch goes straight home, and a language picked
 * on the way is stored and applied. Each step launches the intent the previous screen started, so
 * calls must follow the app's own order. The first-load flag in the gpslocation_pref preferences
 * tells the two launches apart, and the backend values are given once for the whole class.
 */
package app.start

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.PrefsManager
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LanguageSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.WelComeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Harness

/** The program's start as a user meets it: first launch, a later launch, and the language chosen on the way. */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true"))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)

    /**
     * Launches the splash from the launcher intent and returns the screen it started next.
     */
    private fun startApp(): Activity {
        Harness.launch<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return Harness.launch(Harness.nextStarted()!!)
    }

    private fun next(): Activity = Harness.launch(Harness.nextStarted()!!)

    /** Ticks the row of [name] in the language list, as a user scrolling to it would. */
    private fun chooseLanguage(language: Activity, name: String) {
        val list = language.findViewById<RecyclerView>(R.id.rvLanguageViewDisplay)
        // Waits until the list holds more than one row before walking it.
        Harness.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // Rows bind only when on screen, so each position is scrolled to and waited for before its
        // name is read; the first match is ticked and the walk ends.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            Harness.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(R.id.tvLanguageNameViewDisplay).text.toString() == name) {
                row.findViewById<View>(R.id.rbEnglishViewDisplay).performClick()
                return
            }
        }
        // Reached only when no row's text equals the name.
        throw AssertionError("no row $name")
    }

    @Test
    fun firstLaunchGoesThroughLanguageOnboardingAndWelcomeToHome() {
        val language = startApp()
        assertTrue(language is LanguageSelectionActivity)
        chooseLanguage(language, app.getString(R.string.english))
        language.findViewById<View>(R.id.btnDoneViewDisplay).performClick()
        val onboarding = next() as OnBordingActivity
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        // Steps the pager to its last page, 300 ms per page; with three pages it moves 0 to 1 to 2
        // and stops, since 2 equals 3 minus 1.
        while (pager.currentItem < pager.adapter!!.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
            Harness.idleUntil(300) { false }
        }
        (onboarding as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
            .requireView().findViewById<View>(R.id.btnNextViewDisplay).performClick()
        val welcome = next()
        assertTrue(welcome is WelComeActivity)
        welcome.findViewById<View>(R.id.llShareCode).performClick()
        val share = next()
        assertTrue(share is ShareSecurityCodeActivity)
        @Suppress("DEPRECATION") share.onBackPressed() // the back key, as the system delivers it to this app
        // Back from share code leads home, and the first-load key now exists, so the next launch
        // counts as a later one.
        assertTrue(next() is MainActivity)
        assertTrue(prefs.contains("pref_key_first_load"))
    }

    @Test
    fun laterLaunchGoesStraightHome() {
        // commit() stores the flag before the splash reads it.
        prefs.edit().putBoolean("pref_key_first_load", true).commit()
        assertTrue(startApp() is MainActivity)
    }

    @Test
    fun chosenLanguageIsSavedAndApplied() {
        val language = startApp()
        chooseLanguage(language, app.getString(R.string.Spanish))
        language.findViewById<View>(R.id.btnDoneViewDisplay).performClick()
        val nextScreen = next()
        // Spanish is saved as es, and the screen after the language list already uses that locale.
        assertEquals("es", PrefsManager.getInstance(app).getString("select_language", ""))
        assertEquals("es", nextScreen.resources.configuration.locales[0].language)
    }
}
