/*
 * First onboarding page: logs a view event when created and, on the first resume, makes the ad
 * view visible and loads a native ad into it. loadIntroNativeAd preloads the onboard-1 ad unit,
 * then shows it with shimmer and content layouts derived from the onboard-1 layout configured on
 * the application. The next button is wired to IntroClickListener with code 10.
 */
package app.friends

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.IntroClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import app.ui.binding.StartOneBinding

class OnboardingOneFragment : BaseFragment<StartOneBinding>() {

    companion object {
        fun newInstance(param1: String?, param2: String?): OnboardingOneFragment {
            val fragment = OnboardingOneFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cleared after the first attached onResume, so the ad loads once per fragment instance. A new
     * instance starts at true again.
     */
    var isFirstTime = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): StartOneBinding {
        return StartOneBinding.inflate(inflater, container, false)
    }

    override fun addListener() {
        binding.btnNextViewDisplay.setOnClickListener(IntroClickListener(10))

        binding.btnPreViewDisplay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 26))
    }

    /**
     * Failures, including a null application instance reaching !!, are swallowed and leave the ad
     * view empty.
     */
    fun loadIntroNativeAd() {
        try {
            if (isAdded) {
                IKSdkController.preloadNativeAd(AdHelper.NATIVE_ONBOARD1_SCREEN, null);
                showIntroNativeAds(
                    binding.adsView,
                    AdHelper.NATIVE_ONBOARD1_SCREEN,
                    MyApplication.Companion.getInstance()!!
                        .layoutgetShimer((MyApplication.Companion.getInstance()!!).native_onboard1_layout),
                    MyApplication.Companion.getInstance()!!
                        .layoutget((MyApplication.Companion.getInstance()!!).native_onboard1_layout)
                )


            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun init() {
        if (isAdded()) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment creation rather than on every resume
        // of the page.
        com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.Companion.getInstance(), "onboarding_1_view")
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isFirstTime) {
                if (isAdded) {
                    Log.e("TAG", "onResume: call in fragment 2" )
                    // Visibility is set before the load call, so the view stays visible even if
                    // loading throws.
                    binding.adsView.visibility = View.VISIBLE
                    loadIntroNativeAd()

                    isFirstTime = false
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


}
