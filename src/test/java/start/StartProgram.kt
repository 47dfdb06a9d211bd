package start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.Harness

/**
 * The README's start command: runs the program as the phone would, with Robolectric as its host.
 * It starts the backend's replacement, points remote config at it, launches the splash screen with
 * MyApplication, and follows the first-launch route with a user's clicks, printing each screen it
 * reaches and saving a PNG of it under target/screens. It checks nothing: it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun backend() {
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true"))
        }
    }

    private val out = File("target/screens")
    private var n = 0

    private fun show(activity: Activity): Activity {
        Harness.idleUntil(1500) { false }
        val name = activity.javaClass.simpleName
        println("SCREEN ${++n}: $name")
        Harness.screenshot(activity, File(out, "%02d-%s.png".format(n, name)))
        return activity
    }

    private fun next(): Activity = show(Harness.launch(Harness.nextStarted()!!))

    @Test
    fun run() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        show(Harness.launch<SplashActivity>(launcher))
        val language = next()
        language.findViewById<View>(R.id.rbEnglishViewDisplay)?.performClick()
        language.findViewById<View>(R.id.btnDoneViewDisplay).performClick()
        val onboarding = next()
        // A user swipes through the pages; leaving the last one opens the welcome screen.
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        while (pager.currentItem < pager.adapter!!.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
            Harness.idleUntil(500) { false }
        }
        (onboarding as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
            .requireView().findViewById<View>(R.id.btnNextViewDisplay).performClick()
        val welcome = next()
        welcome.findViewById<View>(R.id.llShareCode).performClick()
        val share = next()
        @Suppress("DEPRECATION") share.onBackPressed() // the back key, as the system delivers it to this app
        next()
    }
}
