/*
 * Onboarding page that shows a native ad next to next and previous buttons. init first preloads
 * the ad for NATIVE_ONBOARD1_SCREEN. It then asks adsView to display that ad with a shimmer layout
 * and an ad layout. Both layouts are derived from the app's native_onboard1_layout value.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import app.ui.binding.FragmentNewOnboarding1Binding

class OnboardingNativeFragment : BaseFragment<FragmentNewOnboarding1Binding>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentNewOnboarding1Binding {
        return FragmentNewOnboarding1Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun addListener() {

        // Next goes through IntroClickListener with 13, and previous goes through a_2 with this
        // fragment and 28.
        binding.btnNextViewDisplay.setOnClickListener(IntroClickListener(13))
        binding.btnPreViewDisplay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 28))
    }

    override fun init() {
        try {
            // Skipped when the fragment is detached. Any failure, including a null
            // MyApplication.instance hitting !!, is caught and leaves the page without an ad.
            if (isAdded) {
                IKSdkController.preloadNativeAd(AdHelper.NATIVE_ONBOARD1_SCREEN, null)

                binding.adsView.showIntroNativeAds(
                    AdHelper.NATIVE_ONBOARD1_SCREEN,
                    MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_onboard1_layout),
                    MyApplication.instance!!.layoutget(MyApplication.instance!!.native_onboard1_layout),
                )
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val position = 0
    }
}
