/*
 * Walks the app on a 360 by 740 dp screen with native graphics, tapping through language,
 * onboarding, welcome and home, then into each listed home entry and a few of their own entries.
 * Each screen reached is dumped: its visible view tree with sizes, places and ZERO or OFF flags is
 * printed, and a PNG numbered by the shots counter is written under target/walk. Taps go through
 * real touch events at a view's centre; when a view is hidden, off screen or covered, the fault is
 * recorded, the view is clicked directly so the walk goes on, and the test fails at the end
 * listing every fault.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Harness
import testing.Phone
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView

/** The screens on a phone of 360 by 740 dp, walked by touch from the first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Harness.startBackend(mapOf("sessionOpenlanguage" to "1", "isCheckOpenOnboard" to "true"))
        }
    }

    /**
     * Counts dumps so picture file names sort in visiting order.
     */
    private var shots = 0
    /**
     * Faults found by tap, reported together at the end rather than stopping at the first.
     */
    private val faults = mutableListOf<String>()

    /**
     * The id's resource entry name, # plus the number when none resolves, and empty for views
     * without a positive id.
     */
    private fun name(view: View) = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "#" + view.id } else ""

    /**
     * Bounds in screen pixels, e.g. a 100x40 view at (20, 300) gives Rect(20, 300, 120, 340).
     */
    private fun screenRect(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Prints each shown view's size and place, and saves a picture of the screen. */
    private fun dump(root: View, title: String) {
        // Lets loading and animations settle for 800 ms before measuring.
        Harness.idleUntil(800) { false }
        println("=== ${++shots} $title (${root.width}x${root.height})")
        fun walk(view: View, depth: Int) {
            // Hidden views are skipped with their whole subtree.
            if (view.visibility != View.VISIBLE) return
            val r = screenRect(view)
            val text = (view as? TextView)?.text?.toString()?.take(30)?.let { " \"$it\"" } ?: ""
            // ZERO marks a collapsed side; OFF marks a view reaching past the root, e.g. right
            // edge 370 on a root 360 wide.
            val flag = if (view.width == 0 || view.height == 0) " ZERO" else if (r.left < 0 || r.top < 0 || r.right > root.width || r.bottom > root.height) " OFF" else ""
            println("  ".repeat(depth) + "${view.javaClass.simpleName} ${name(view)} [${r.left},${r.top} ${view.width}x${view.height}]$text$flag")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        // coerceAtLeast(1) keeps a root not yet laid out from failing bitmap creation, which
        // rejects sizes below 1.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/walk").mkdirs()
        // Two-digit shot number then title, e.g. shot 3 titled page0 becomes 03-page0.png.
        File("target/walk/%02d-%s.png".format(shots, title)).outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(activity: Activity) = dump(activity.window.decorView, activity.javaClass.simpleName)

    /** Touches the middle of [view] as a finger would, through its window; fails when it is 0 px, off the screen or covered. */
    private fun tap(view: View) {
        // Asks the parents to scroll the whole view into sight first; true asks for an immediate
        // scroll, not a smooth one.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        Harness.idleUntil(300) { false }
        val root = view.rootView
        val r = screenRect(view)
        val rootAt = screenRect(root)
        // Checked in order: shown with a size, centre inside the root, and the topmost clickable
        // view at the centre being this view.
        val fault = when {
            !view.isShown || view.width == 0 || view.height == 0 -> "is not shown: ${view.width}x${view.height}"
            !rootAt.contains(r.centerX(), r.centerY()) -> "at $r is off the screen $rootAt"
            else -> hit(root, r.centerX(), r.centerY()).takeIf { it !== view }?.let { "at $r: a touch reaches ${it.javaClass.simpleName} ${name(it)}" }
        }
        if (fault != null) {
            faults += "${view.context.javaClass.simpleName}: ${name(view)} $fault"
            // Clicked anyway so the walk continues past the fault.
            view.performClick()
            Harness.idleUntil(500) { false }
            return
        }
        // Touch coordinates are relative to the root, so the root's screen offset is taken off.
        val x = (r.centerX() - rootAt.left).toFloat()
        val y = (r.centerY() - rootAt.top).toFloat()
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point make a tap that the view's own touch
        // handling turns into a click.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Harness.idleUntil(500) { false }
    }

    /** The view a touch at (x, y) on the screen goes to: the topmost clickable view under it. */
    private fun hit(view: View, x: Int, y: Int): View? {
        // A view not VISIBLE, or not under the point, cannot take the touch, nor can its children.
        if (view.visibility != View.VISIBLE || !screenRect(view).contains(x, y)) return null
        // Children are tried last to first, since later children draw on top; the first hit found
        // wins.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        // With no child taking it, a view takes the touch only if it is clickable or
        // long-clickable itself.
        return if (view.isClickable || view.isLongClickable) view else null
    }

    /** Touches each of [ids] on [screen] and looks at what it opens: a screen (walked by [deeper], left by its back button), a dialog or a change. */
    private fun visit(screen: Activity, ids: List<Int>, deeper: Map<Int, List<Int>> = emptyMap()) {
        for (id in ids) {
            // 1.1 s between taps gets past screens that ignore taps within a second.
            Harness.idleUntil(1100) { false }
            // Kept so a dialog left from earlier is not taken as the one this tap opened.
            val before = ShadowDialog.getLatestDialog()
            tap(screen.findViewById(id))
            // Waits up to 3 s for a started screen and launches it if one comes.
            val opened = Harness.nextStarted(3000)?.let { Harness.launch<Activity>(it) }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
            when {
                opened != null -> {
                    // The phone's GPS gives its fix, as the live map waits for one before its tabs answer.
                    shadowOf(opened.getSystemService(LocationManager::class.java)).simulateLocation(Phone.fix(21.0285, 105.8542))
                    dump(opened)
                    // Only ids listed in deeper get a second level; the nested visit passes none,
                    // so the walk stops there.
                    deeper[id]?.let { visit(opened, it) }
                    // The back button is tapped where the screen has one, and finish() closes it
                    // either way.
                    opened.findViewById<View>(R.id.ivBackViewDisplay)?.let { tap(it) }
                    opened.finish()
                }
                // A new dialog is dumped under the tapped view's name, then dismissed; otherwise
                // the same screen is dumped to show any change.
                dialog != null -> { dump(dialog.window!!.decorView, "dialog-" + name(screen.findViewById(id))); dialog.dismiss() }
                else -> dump(screen.window.decorView, name(screen.findViewById(id)))
            }
        }
    }

    private fun next(): Activity = Harness.launch<Activity>(Harness.nextStarted()!!).also { dump(it) }

    @Test
    fun walk() {
        val app = RuntimeEnvironment.getApplication()
        // Gets the same latitude and longitude as the fixes simulated for each opened screen.
        Phone.ready(21.0285, 105.8542)
        val splash = Harness.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        dump(splash)
        val language = next()
        val list = language.findViewById<RecyclerView>(R.id.rvLanguageViewDisplay)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rbEnglishViewDisplay))
        tap(language.findViewById(R.id.btnDoneViewDisplay))
        val onboarding = next() as FragmentActivity
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        // Dumps each page and taps its Next button, or imvLoadingTap where a page has none,
        // stopping after the tap on the last page.
        while (true) {
            val page = onboarding.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
            dump(onboarding.window.decorView, "page${pager.currentItem}")
            val last = pager.currentItem == pager.adapter!!.itemCount - 1
            tap(page.findViewById(R.id.btnNextViewDisplay) ?: page.findViewById(R.id.imvLoadingTap))
            if (last) break
        }
        val welcome = next()
        tap(welcome.findViewById(R.id.llShareCode))
        val share = next()
        @Suppress("DEPRECATION") share.onBackPressed()
        val home = next()
        // Home's entries are visited in this order; the map and settings entries each get a second
        // level of taps.
        visit(home, listOf(R.id.rlAppbarNotificationView, R.id.ivSettingViewDisplay, R.id.btnLocateView, R.id.llAddFriendView,
                R.id.llYourUserListView, R.id.llChatWithYourFriendsView, R.id.llShareMySecurityCodeView, R.id.llZoneAlertView,
                R.id.llSavedPlacesView, R.id.llLocationNearByView), mapOf(
            R.id.btnLocateView to listOf(R.id.userListNav, R.id.chatNav, R.id.savesPlaceNav, R.id.homeNav),
            R.id.ivSettingViewDisplay to listOf(R.id.rlLanguageView, R.id.rlMapTypesView, R.id.rlRateUsView, R.id.rlFeedBackView)))
        // Back on home is expected to leave a dialog, dumped as exit.
        @Suppress("DEPRECATION") home.onBackPressed()
        dump(ShadowDialog.getLatestDialog().window!!.decorView, "exit")
        println(faults.joinToString("\n"))
        // The joined fault list is the failure message, so every fault shows when the test fails.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
