/*
 * Moves the onboarding pager owned by OnBordingActivity when a button on the second onboarding
 * screen is clicked. Position 0 sends an ft_onboarding tracking event and jumps to page 2. Any
 * other position jumps to page 4 after a page-count check. Nothing happens once the fragment is
 * detached, and pager exceptions are logged through EventLog rather than thrown.
 */
package app.friends

import android.util.Log
import android.view.View
import analytics.AnalyticsTracker
import com.applovin.impl.mediation.ads.EventLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity

class OnboardingTwoClickListener(private val fragment: OnboardingTwoFragment, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // The three pairs label the event as an action named onboarding2_next with no
                // feature target.
                AnalyticsTracker.sendTracking("ft_onboarding",
                    Pair<String, String>("action_type", "action"),
                    Pair<String, String>("action_name", "onboarding2_next"),
                    Pair<String, String>("feature_target", "no"))
                if (fragment.isAdded) {
                    try {
                        // Only the presence of an adapter is checked here, not its item count.
                        if (OnBordingActivity.viewPager.adapter != null) {
                            OnBordingActivity.viewPager.currentItem = 2
                        } else {
                            Log.e(
                                "IntroThreeFragment",
                                "ViewPager does not have enough pages."
                            )
                        }
                    } catch (e: Exception) {
                        EventLog.logError(e, StringBuilder("Error setting currentItem to 4: "), "IntroThreeFragment")
                    }
                }
            }
            else -> {
                if (fragment.isAdded) {
                    try {
                        // Status "1" gives 4; any other value, or a null application instance,
                        // gives 3. The pager moves only when its item count exceeds this index, so
                        // index 3, for example, needs at least 4 items.
                        val index = if (MyApplication.instance?.onBoardingFullNativeStatusGet() == "1") 4 else 3
                        if (OnBordingActivity.viewPager.adapter != null && OnBordingActivity.viewPager.adapter!!.itemCount > index) {
                            OnBordingActivity.viewPager.currentItem = 4
                        } else {
                            Log.e(
                                "IntroThreeFragment",
                                "ViewPager does not have enough pages."
                            )
                        }
                    } catch (e: Exception) {
                        EventLog.logError(e, StringBuilder("Error setting currentItem to 4: "), "IntroThreeFragment")
                    }
                }
            }
        }
    }
}
