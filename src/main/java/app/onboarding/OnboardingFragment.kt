/*
 * Onboarding page with no ad. Its only wiring is the click listener on btnNextViewDisplay, built
 * by a_2 from this fragment and 29; onCreate and init add nothing beyond the base class.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import app.ui.binding.FragmentNewOnboarding2Binding

class OnboardingFragment : BaseFragment<FragmentNewOnboarding2Binding>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentNewOnboarding2Binding {
        return FragmentNewOnboarding2Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun addListener() {

        binding.btnNextViewDisplay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 29))
    }

    override fun init() {

    }

    companion object {
        /**
         * position is 0 here, the same value OnboardingNativeFragment declares.
         */
        const val position = 0
    }
}
