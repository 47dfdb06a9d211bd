/*
 * Shows an onboarding page through a view binding, logs a view event when the fragment is created,
 * and wires the next and back buttons to OnboardingTwoClickListener with codes 0 and 1. On the
 * first resume while attached, it makes the ad view visible and asks the ad SDK to preload and
 * show the onboarding native ad. The layout and shimmer for that ad come from the application's
 * configured layout. Later resumes leave the ad untouched, and ad exceptions are swallowed so they
 * cannot break the page.
 */
package app.friends

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import app.ui.binding.StartTwoBinding

class OnboardingTwoFragment : BaseFragment<StartTwoBinding>() {
    /**
     * Cleared after the first ad attempt in onResume, so each fragment instance requests the ad at
     * most once unless an exception is thrown before the flag is reset.
     */
    var isFirstTime = true

    companion object {
        fun newInstance(param1: String?, param2: String?): OnboardingTwoFragment {
            val fragment = OnboardingTwoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StartTwoBinding {
        return StartTwoBinding.inflate(inflater, container, false)
    }

    override fun init() {
        if (!isAdded) {
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance!!.EventRegister("onboarding_2_view", Bundle())
    }

    override fun addListener() {
        binding.btnNextViewDisplay.setOnClickListener(OnboardingTwoClickListener(this, 0))
        binding.btnPreViewDisplay.setOnClickListener(OnboardingTwoClickListener(this, 1))
    }

    fun showNativeAd() {
        try {
            if (isAdded() == false) return
            IKSdkController.preloadNativeAd(AdHelper.NATIVE_ONBOARD2_SCREEN, null)
            val reference: IkmWidgetAdView = binding.adsView
            // Both the shimmer layout and the ad layout are taken from native_onboard2_layout, so
            // the placeholder and the final ad use the same configured layout.
            showIntroNativeAds(
                reference, AdHelper.NATIVE_ONBOARD2_SCREEN, MyApplication.instance!!
                    .layoutgetShimer(MyApplication.instance!!.native_onboard2_layout),
                MyApplication.instance!!.layoutget(MyApplication.instance!!.native_onboard2_layout)
            )
        } catch (e: Exception) {
            // ad errors are ignored
        }
    }

    public override fun onResume() {
        super.onResume()
        try {
            if (isFirstTime && isAdded()) {
                Log.e("TAG", "onResume: call in fragment 2")
                binding.adsView.visibility = View.VISIBLE
                showNativeAd()
                isFirstTime = false
            }
        } catch (e: Exception) {
            // ad errors are ignored
        }
    }
}
