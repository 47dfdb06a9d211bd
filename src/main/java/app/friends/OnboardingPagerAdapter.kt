package app.friends

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

/**
 * The onboarding pages: one, two, the full-screen native ad (only when remote config
 * `Onboarding_Full_Native` is not "0"), three and four. ViewPager2 tags them f0, f1, ….
 */
class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val withFullScreenAd = MyApplication.instance!!.onBoardingFullNativeStatusGet() != "0"

    override fun getItemCount(): Int = if (withFullScreenAd) 5 else 4

    override fun createFragment(position: Int): Fragment {
        val page = if (!withFullScreenAd && position >= 2) position + 1 else position
        return when (page) {
            0 -> OnboardingOneFragment()
            1 -> OnboardingTwoFragment()
            2 -> IntroFullScreenFragment()
            3 -> OnboardingThreeFragment()
            else -> OnboardingFourFragment()
        }
    }
}
