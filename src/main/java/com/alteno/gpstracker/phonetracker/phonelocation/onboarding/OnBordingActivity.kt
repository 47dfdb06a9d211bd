/*
 * Runs the onboarding screen: a ViewPager2 of fragments whose ad views are switched page by page,
 * plus the exit to the next screen. onCreate inflates the binding, sets the adapter and registers
 * one page callback. In that callback, onPageSelected records the page in currentPosition, sends
 * tracking events and resets the window's immersive state. onPageScrolled reads currentPosition to
 * show the current fragment's ad view and hide its neighbours'. It also counts repeated settles on
 * the first or last page to call openNextActivity. That method picks the next activity from the
 * application's onboarding status and finishes this one.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.onboarding

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import app.friends.OnboardingFourFragment
import app.friends.IntroFullScreenFragment
import app.friends.OnboardingOneFragment
import app.friends.OnboardingPagerAdapter
import app.friends.OnboardingThreeFragment
import app.friends.OnboardingTwoFragment
import app.ui.binding.IntroScreenBinding
import ads2.AdHelper
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.WelComeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding.NewOnboardingQuestionActivity
import analytics.AnalyticsTracker

/**
 * Shared state is currentPosition, written by onPageSelected and read by onPageScrolled, and
 * binding, which must be set in onCreate before any method that touches it runs.
 */
@SuppressLint("CustomSplashScreen")
class OnBordingActivity : BaseActivity() {
    /**
     * Starts at 0, so scroll callbacks that arrive before the first onPageSelected use the first
     * page's ad layout.
     */
    var currentPosition = 0

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreate; calling nextViewpager or the page callback before that would throw,
     * and nextViewpager only logs it.
     */
    lateinit var binding: IntroScreenBinding


    /**
     * Makes the window draw edge to edge with hidden bars; onPageSelected calls it on every page
     * change.
     */
    fun gotoFullScreenView() {
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen decorations, under
        // the status and navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // API 30 and up use the insets controller; older versions fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.apply {
                // Hidden bars can be pulled back with a swipe, and they hide again on their own
                // afterwards.
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())
                hide(WindowInsetsCompat.Type.statusBars())
                if (window.decorView.rootWindowInsets != null) {
                    // Visibility is queried only; the results are not used
                    window.decorView.rootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
                    window.decorView.rootWindowInsets.isVisible(
                        WindowInsetsCompat.Type.statusBars()
                    )
                }
                // With fitting turned off, content lays out behind the system bars instead of
                // being inset by them.
                window.setDecorFitsSystemWindows(false)
            }
        } else {
            // On older versions only the navigation bar is hidden here, and IMMERSIVE_STICKY keeps
            // it hidden after a swipe reveals it.
            window.decorView.systemUiVisibility =
                ((View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        }
        val windowInsetsController = WindowInsetsControllerCompat(
            window, window.decorView
        )
        // Dark status bar icons over a transparent bar, so they read against light page content
        // drawn beneath it.
        windowInsetsController.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.TRANSPARENT

    }

    /**
     * Reverses gotoFullScreenView: clears the no-limits flag, shows both bars, restores system
     * window fitting and gives the status bar a solid white background.
     */
    fun gotoNormalView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.apply {
                show(WindowInsetsCompat.Type.navigationBars())
            }
            controller?.apply {
                show(WindowInsetsCompat.Type.statusBars())
            }
            // Restores the default inset handling, so content again sits between the bars.
            window.setDecorFitsSystemWindows(true)
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so assigning it clears every legacy UI flag at once,
            // including the immersive ones.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        val windowInsetsController = WindowInsetsControllerCompat(
            window, window.decorView
        )
        windowInsetsController.isAppearanceLightStatusBars = true
        // White bar with the light appearance set just above gives dark icons on white.
        window.statusBarColor = Color.WHITE

    }

    /**
     * Hides only the navigation bar and leaves the status bar and window flags as they are;
     * onPageSelected runs it after gotoFullScreenView on pages other than 1 and 3.
     */
    fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    // Visibility is queried only; the result is not used
                    window.decorView.rootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
                }
                window.setDecorFitsSystemWindows(false)
            }
        } else {
            window.decorView.systemUiVisibility = (

                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        }
    }

    /**
     * Used once from onCreate on this activity. It sets the legacy immersive flags on every API
     * level, then adds the version-specific step, and swallows any exception after logging it.
     */
    fun hideNavigationbar(activity: Activity) {
        try {
            val decorView = activity.window.decorView

            // Assigned before the version check, so on API 30 and up these flags are set as well
            // as the controller hiding the bar below.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = activity.window.decorView.windowInsetsController
                controller?.let {
                    // Uses the platform android.view controller from the decor view, not the
                    // compat one used by the other methods; on API 30 and up it is null before the
                    // view is attached, and then nothing is hidden.
                    controller.hide(WindowInsets.Type.navigationBars())
                }
            } else {
                val flags = decorView.systemUiVisibility
                // OR keeps the navigation flags set just above and adds dark status bar icons on
                // older versions.
                decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

        } catch (e: Exception) {
            Log.e("TAG", "hideNavigationbar: onboarding : " + e.message)
        }
    }

    companion object {
        /**
         * Static reference to the pager, assigned in onCreate; reading it before any instance has
         * run onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var viewPager: ViewPager2
    }


    /**
     * Advances the pager by one page through binding, not the static viewPager; any exception is
     * logged rather than thrown.
     */
    fun nextViewpager() {
        try {
            val viewPager = binding.viewPager
            viewPager.currentItem = viewPager.currentItem + 1
        } catch (e: Exception) {
            Log.e("TAG", "nextViewpager: " + e.message)
        }
    }


    /**
     * Back does not return to the previous screen; it leaves the onboarding the same way as
     * swiping past the ends.
     */
    override fun onBackPressed() {
        openNextActivity()
    }
    

    /**
     * Order matters: the binding must be inflated and set as content before the pager can get its
     * adapter and callback.
     */
    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntroScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationbar(this)
        // Fills the static pager reference for other code that reads OnBordingActivity.viewPager.
        viewPager = binding.viewPager
        // The adapter is set outside the try, so a failure here is not caught by the handler at
        // the end of onCreate.
        binding.viewPager.adapter = OnboardingPagerAdapter(this)

        try {

            MyApplication.instance!!.fullOnboardingAutoNext

            // Keeps two pages on each side of the current one created, so neighbouring fragments
            // are usually found by tag when their ad views are switched.
            binding.viewPager.offscreenPageLimit = 2

            // Locals captured by the callback object below, so their counts carry over from one
            // onPageScrolled call to the next for the activity's lifetime.
            var startSwipeCount = 0
            var endSwipeCount = 0
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    try {
                        // Any status other than "0" uses the five-page layout, where tag f2 is the
                        // full-screen fragment with containerAds. "0" uses four pages of ordinary
                        // onboarding fragments.
                        if (MyApplication.instance!!.onBoardingFullNativeStatusGet() != "0") {
                            // findFragmentByTag returns null for a fragment that is not created
                            // yet, and each case below then changes nothing. A fragment of another
                            // type throws ClassCastException, which the catch logs.
                            val fragment1 =
                                supportFragmentManager.findFragmentByTag("f0") as OnboardingOneFragment?
                            val fragment2 =
                                supportFragmentManager.findFragmentByTag("f1") as OnboardingTwoFragment?
                            val fragment3 =
                                supportFragmentManager.findFragmentByTag("f2") as IntroFullScreenFragment?
                            val fragment4 =
                                supportFragmentManager.findFragmentByTag("f3") as OnboardingThreeFragment?
                            val fragment5 =
                                supportFragmentManager.findFragmentByTag("f4") as OnboardingFourFragment?
                            when (currentPosition) {
                                // Each case shows the current page's ad view and hides the
                                // neighbours'. For example, currentPosition 1 makes f1's adsView
                                // visible and hides f0's adsView and f2's containerAds, but only
                                // if all three fragments and bindings exist.
                                0 -> if (fragment1 != null && fragment1.binding != null && fragment2 != null && fragment2.binding != null) {
                                    fragment1.binding.adsView.visibility =
                                        View.VISIBLE
                                    fragment2.binding.adsView.visibility =
                                        View.INVISIBLE
                                }

                                1 -> if (fragment1 != null && fragment1.binding != null && fragment2 != null && fragment2.binding != null && fragment3 != null && fragment3.binding != null) {
                                    fragment1.binding.adsView.visibility =
                                        View.INVISIBLE
                                    fragment2.binding.adsView.visibility =
                                        View.VISIBLE
                                    fragment3.binding.containerAds.visibility =
                                        View.INVISIBLE
                                }

                                2 -> {
                                    // Runs on every onPageScrolled call while currentPosition is
                                    // 2, before the null checks, so one drag can send this event
                                    // many times. onPageSelected also sends it for page 2.
                                    val tracker = AnalyticsTracker()
                                    tracker.sendTracking(
                                        "ft_onboarding",
                                        "action_type" to "action",
                                        "action_name" to "fullnativeonboarding_next"
                                    )

                                    if (fragment2 != null && fragment2.binding != null && fragment3 != null && fragment3.binding != null && fragment4 != null && fragment4.binding != null) {
                                        fragment2.binding.adsView.visibility =
                                            View.INVISIBLE
                                        fragment3.binding.containerAds.visibility =
                                            View.VISIBLE
                                        fragment4.binding.adsView.visibility =
                                            View.INVISIBLE
                                    }
                                }

                                3 -> if (fragment3 != null && fragment3.binding != null && fragment4 != null && fragment4.binding != null && fragment5 != null && fragment5.binding != null) {
                                    fragment3.binding.containerAds.visibility =
                                        View.INVISIBLE
                                    fragment4.binding.adsView.visibility =
                                        View.VISIBLE
                                    fragment5.binding.adsView.visibility =
                                        View.INVISIBLE
                                }

                                4 -> if (fragment4 != null && fragment4.binding != null && fragment5 != null && fragment5.binding != null) {
                                    fragment4.binding.adsView.visibility =
                                        View.INVISIBLE
                                    fragment5.binding.adsView.visibility =
                                        View.VISIBLE
                                }
                            }

                        } else {
                            // Four-page layout: f2 is an ordinary onboarding fragment, so every
                            // case switches adsView and never containerAds.
                            val fragment1 =
                                supportFragmentManager.findFragmentByTag("f0") as OnboardingOneFragment?
                            val fragment2 =
                                supportFragmentManager.findFragmentByTag("f1") as OnboardingTwoFragment?
                            val fragment3 =
                                supportFragmentManager.findFragmentByTag("f2") as OnboardingThreeFragment?
                            val fragment4 =
                                supportFragmentManager.findFragmentByTag("f3") as OnboardingFourFragment?

                            when (currentPosition) {
                                0 -> {
                                    if (fragment1 != null && fragment1.binding != null && fragment2 != null && fragment2.binding != null) {
                                        fragment1.binding.adsView.visibility =
                                            View.VISIBLE
                                        fragment2.binding.adsView.visibility =
                                            View.INVISIBLE
                                    }
                                }

                                1 -> {
                                    if (fragment1 != null && fragment1.binding != null && fragment2 != null && fragment2.binding != null && fragment3 != null && fragment3.binding != null) {
                                        fragment1.binding.adsView.visibility =
                                            View.INVISIBLE
                                        fragment2.binding.adsView.visibility =
                                            View.VISIBLE
                                        fragment3.binding.adsView.visibility =
                                            View.INVISIBLE
                                    }

                                }

                                2 -> {
                                    if (fragment2 != null && fragment2.binding != null && fragment3 != null && fragment3.binding != null && fragment4 != null && fragment4.binding != null) {
                                        fragment2.binding.adsView.visibility =
                                            View.INVISIBLE
                                        fragment3.binding.adsView.visibility =
                                            View.VISIBLE
                                        fragment4.binding.adsView.visibility =
                                            View.INVISIBLE
                                    }
                                }

                                3 -> {
                                    if (fragment3 != null && fragment3.binding != null && fragment4 != null && fragment4.binding != null) {
                                        fragment3.binding.adsView.visibility =
                                            View.INVISIBLE
                                        fragment4.binding.adsView.visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        Log.e("TAG", "onPageScrolled: " + e.message)
                    }
                    // Use the adapter item count to set the end position dynamically
                    if (binding.viewPager.adapter != null && binding.viewPager.adapter!!.itemCount != 0) {
                        // For example, 5 items give endPosition 4.
                        val itemCount = binding.viewPager.adapter!!.itemCount

                        // Set the end position based on the current page count
                        val endPosition = itemCount - 1


                        // toInt truncates, and the offset is below 1, so this test passes for any
                        // offset and the branch rests on position alone. With 5 items, every call
                        // at position 4 counts. The first call only sets endSwipeCount to 1, and
                        // any later call there opens the next activity.
                        if (position == endPosition && positionOffset.toInt() == 0) {
                            // A second settle on the last page leaves the onboarding
                            if (endSwipeCount != 0) {
                                openNextActivity()
                            }
                            endSwipeCount++


                        } else if (position == 0 && positionOffset.toInt() == 0 && positionOffsetPixels <= 0) {

                            // A second settle on the first page leaves the onboarding
                            if (startSwipeCount != 0) {
                                openNextActivity()
                            }
                            // The first-page branch also needs positionOffsetPixels of 0 or less,
                            // so a drag toward page 1 counts as leaving the edge and clears both
                            // counters.
                            startSwipeCount++


                        } else {
                            // Reset counts when not on the start or end page
                            startSwipeCount = 0
                            // Leaving either edge clears both counters, so a later arrival at an
                            // edge again needs two calls before exiting.
                            endSwipeCount = 0

                        }

                    } else {
                        // Logged on every scroll callback while the adapter is null or empty.
                        Log.e("TAG", "ViewPager adapter is null or empty.")
                    }
                }

                // Tracking events are sent only when the onboarding status is "1". The full-native
                // layout reports pages 0 to 2, and the other layout reports pages 0 and 1.
                override fun onPageSelected(position: Int) {
                    if (MyApplication.instance!!.onBoardingFullNativeStatusGet() != "0") {

                        if (MyApplication.instance!!.onBoardingOldNewStatusGet() == "1") {
                            if (position == 0) {
                                val tracker = AnalyticsTracker()
                                tracker.sendTracking(
                                    "screen_active",
                                    "action_type" to "screen",
                                    "action_name" to "onboarding1"
                                )
                            } else if (position == 1) {
                                val tracker = AnalyticsTracker()
                                tracker.sendTracking(
                                    "screen_active",
                                    "action_type" to "screen",
                                    "action_name" to "fullnativeonboarding"
                                )

                            } else if (position == 2) {
                                // Same event as the one onPageScrolled sends while currentPosition
                                // is 2, so arriving on page 2 can record it from both places.
                                val tracker = AnalyticsTracker()
                                tracker.sendTracking(
                                    "ft_onboarding",
                                    "action_type" to "action",
                                    "action_name" to "fullnativeonboarding_next"
                                )

                                // In the full-native layout, page 2 is reported as the second
                                // onboarding screen, and page 1 is reported as the full native
                                // screen.
                                val tracker1 = AnalyticsTracker()
                                tracker1.sendTracking(
                                    "screen_active",
                                    "action_type" to "screen",
                                    "action_name" to "onboarding2"
                                )
                            }
                        }

                    } else {
                        // In the four-page layout the same screen names map to pages 0 and 1
                        // directly.
                        if (MyApplication.instance!!.onBoardingOldNewStatusGet() == "1") {
                            if (position == 0) {
                                Log.e("EVENT", "1st onboarding")
                                val tracker = AnalyticsTracker()
                                tracker.sendTracking(
                                    "screen_active",
                                    "action_type" to "screen",
                                    "action_name" to "onboarding1"
                                )
                            } else if (position == 1) {
                                Log.e("EVENT", "2rd onboarding")
                                val tracker = AnalyticsTracker()
                                tracker.sendTracking(
                                    "screen_active",
                                    "action_type" to "screen",
                                    "action_name" to "onboarding2"
                                )
                            }
                        }
                    }
                    // Remembered so onPageScrolled can switch the ad views
                    currentPosition = position
                    // Pages 1 and 3 only get full-screen mode. The other pages also have the
                    // navigation bar hidden again, with swipe-to-reveal behaviour.
                    if (position == 1 || position == 3) {
                        Log.w("SEcondssTAG", "reset autoscroll")
                        //Go to Full Screen
                        gotoFullScreenView()
                    } else {
                        //Go to Full Screen and hide the navigation bar
                        gotoFullScreenView()
                        // Runs after gotoFullScreenView so its navigation bar settings are applied
                        // last.
                        hideNavigationBar()
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            // Only the callback registration and the code before it are covered. An exception
            // stops the registration, which leaves the pager without ad switching or swipe exit.
            Log.e("TAG", "onCreate: onboarding : " + e.message)
        }
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * A status of "1", compared without case, leads to MainActivity; "2" to the new onboarding's
     * questions (NewOnboardingQuestionActivity). Any other value leads to WelComeActivity.
     * The MainActivity and WelComeActivity paths preload the same native ad first.
     */
    fun openNextActivity() {
        // Status "1", without regard to case, sends the user to MainActivity, and the ad is
        // preloaded first so it can be ready when the next screen asks for it.
        if (MyApplication.instance!!.onBoardingOldNewStatusGet().equals("1", ignoreCase = true)) {
            IKSdkController.preloadNativeAd(AdHelper.WELCOME_NATIVE_BOTTOM, null)
            val intentMainAct = Intent(this, MainActivity::class.java)
            startActivity(intentMainAct)


        } else if (MyApplication.instance!!.onBoardingOldNewStatusGet() == "2") {
            // Only this path skips the native ad preload.
            startActivity(Intent(this, NewOnboardingQuestionActivity::class.java))
        } else {
            IKSdkController.preloadNativeAd(AdHelper.WELCOME_NATIVE_BOTTOM, null)

            val intentMainAct = Intent(this, WelComeActivity::class.java)
            startActivity(intentMainAct)

        }

        // Finishing removes the onboarding from the back stack, so Back on the next screen does
        // not return here. Every call path, including onBackPressed and the edge swipes, ends
        // here.
        finish()
    }
}
