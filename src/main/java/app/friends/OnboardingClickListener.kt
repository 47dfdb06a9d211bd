/*
 * Moves the onboarding pager owned by OnBordingActivity when a button on the third onboarding
 * screen is clicked. Position 0 records two analytics events and jumps to page 4. Any other
 * position picks page 3 or 4 from the full-native status and jumps only if the pager has more
 * items than that. Nothing moves once the fragment is detached, and exceptions from the pager are
 * logged rather than thrown.
 */
package app.friends

import android.os.Bundle
import android.util.Log
import android.view.View
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import com.applovin.impl.mediation.ads.EventLog

 class OnboardingClickListener(private val fragment: OnboardingThreeFragment, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                MyApplication.instance!!.EventRegister("onboarding_3_click_next", Bundle())
                MyApplication.instance!!.EventRegister("OnBoarding_Three_Screen_Next_Click", Bundle())
                if (fragment.isAdded) {
                    try {
                        // Only the presence of an adapter is checked here, not its item count.
                        if (OnBordingActivity.viewPager.adapter != null) {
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
            else -> {
                if (fragment.isAdded) {
                    // Status "0" gives page 3; any other value, or a null application instance,
                    // gives page 4. For example, with 4 items, index 4 fails the count check and
                    // only a log line is written.
                    val index = if (MyApplication.instance?.onBoardingFullNativeStatusGet() == "0") 3 else 4
                    try {
                        if (OnBordingActivity.viewPager.adapter != null && OnBordingActivity.viewPager.adapter!!.itemCount > index) {
                            OnBordingActivity.viewPager.currentItem = index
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
