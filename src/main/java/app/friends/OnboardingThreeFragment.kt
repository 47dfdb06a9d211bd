/*
 * Third onboarding screen. It logs a view event on creation and wires its next and previous
 * buttons to OnboardingClickListener with positions 0 and 1. It loads a native ad into its adsView
 * on the first resume only.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.applovin.impl.mediation.ads.EventLog
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import app.ui.binding.StartThreeBinding

class OnboardingThreeFragment : BaseFragment<StartThreeBinding>() {

    /**
     * Cleared after the first ad load so that later resumes do not load the ad again.
     */
    var isFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLog.logEvent(MyApplication.instance, "onboarding_3_view")
    }


    override fun init() {
    }

    override fun addListener() {
        binding.btnNextViewDisplay.setOnClickListener(OnboardingClickListener(this, 0))
        binding.btnPreViewDisplay.setOnClickListener(OnboardingClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isFirstTime && isAdded) {
                loadIntroNativeAd()
                isFirstTime = false
            }
        } catch (e: Exception) {
        }
    }

    fun loadIntroNativeAd() {

        try {
            if (isAdded) {
                // The ad is preloaded before showIntroNativeAds is given the layouts that
                // layoutgetShimer and layoutget return for native_onboard3_layout.
                IKSdkController.preloadNativeAd(AdHelper.NATIVE_ONBOARD3_SCREEN, null)
                showIntroNativeAds(binding.adsView, AdHelper.NATIVE_ONBOARD3_SCREEN,MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_onboard3_layout)
                    ,MyApplication.instance!!.layoutget(MyApplication.instance!!.native_onboard3_layout))
            }
        } catch (e: Exception) {
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): StartThreeBinding {
        // attachToRoot is false, so the returned root is not added to container here.
        return StartThreeBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Both parameters are ignored; the fragment only gets an empty arguments bundle.
         */
        fun newInstance(param1: String?, param2: String?) =
            OnboardingThreeFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
