/*
 * Fourth onboarding page that shows a native ad on its first resume and starts preloading the
 * home-screen ads. init triggers the home preload once the fragment is attached. onResume calls
 * loadIntroNativeAd a single time. That method preloads the page's ad unit and shows it in the
 * binding's ad view. It uses the shimmer and content layouts resolved from the onboard-4 layout
 * configured on the application.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import ads2.AdHelper
import app.ui.binding.StartFourthBinding

class OnboardingFourFragment : BaseFragment<StartFourthBinding>() {

    companion object {
        fun newInstance(param1: String?, param2: String?): OnboardingFourFragment {
            val fragment = OnboardingFourFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    var isFirstTime = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): StartFourthBinding {
        return StartFourthBinding.inflate(inflater, container, false)
    }

    override fun addListener() {
        binding.btnNextViewDisplay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 25))
    }


   /**
    * Exceptions, including a null application instance reaching !!, are swallowed, so the page
    * simply shows no ad.
    */
   fun loadIntroNativeAd() {
      try {
         if (isAdded) {
             IKSdkController.preloadNativeAd(AdHelper.NATIVE_ONBOARD4_SCREEN, null);
            showIntroNativeAds(
                binding.adsView, AdHelper.NATIVE_ONBOARD4_SCREEN,
               MyApplication.Companion.getInstance()!!
                  .layoutgetShimer((MyApplication.Companion.getInstance()!!).native_onboard4_layout),
               MyApplication.Companion.getInstance()!!
                  .layoutget((MyApplication.Companion.getInstance()!!).native_onboard4_layout)
            )
         }
      } catch (e: Exception) {
      }
   }

   override fun init() {
      if (!this.isAdded) return
      MyApplication.Companion.getInstance()?.preloadAllHomeAd()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
           if (!this.isAdded) return
            if (isFirstTime) {
               if (isAdded) {
                   loadIntroNativeAd()
                     // isFirstTime stays true while the fragment is not attached, so a later
                     // resume can still load the ad.
                     isFirstTime = false
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

}
