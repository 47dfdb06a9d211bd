/*
 * Shows a full-screen native ad as one onboarding page and lets the user move past it. On the
 * first onResume it inflates the app's configured native layout, sets it up as a square layout
 * with custom view ids, and hands it to containerAds to load. AdShowListener then hides the
 * loading view when the ad shows, or reveals navigation if the show fails. The tap image inside
 * the ad and the loading tap image both go through NextClickListener to nextViewpager, which asks
 * the host OnBordingActivity to advance.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWALFType
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import ads2.AdHelper
import app.util.visible
import app.ui.binding.FragmentOnboardingNativeAdBinding

class FullScreenAdFragment : BaseFragment<FragmentOnboardingNativeAdBinding>() {

    /**
     * Cleared after the first onResume, so coming back to this page never reloads the ad.
     */
    var isFirstTime = true
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentOnboardingNativeAdBinding {
        return FragmentOnboardingNativeAdBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun addListener() {

    }

    override fun init() {

    }

    fun loadFullScreenAd() {
        try {
            // Returns early when the fragment is detached, since binding and inflation need a live
            // context.
            if (!isAdded || context == null) return

            val containerAds = binding.containerAds

            // The layout is inflated with no parent. If its root is not an IkmWALF, walf is null
            // and every walf step is skipped, including the load.
            val nativeAdView = LayoutInflater.from(context)
                .inflate(
                    MyApplication.instance!!.fullScreenNativeLayout,
                    null, false
                )
            val walf = nativeAdView as? IkmWALF

            containerAds.enableFullView()
            containerAds.attachLifecycle(lifecycle)

            // The square type goes with the Square view fields assigned below from the custom ids.
            walf?.ikmWALFType = IkmWALFType.SQUARE

            // custom for square ikmWALFType
            walf?.containerSquare = walf?.findViewById(R.id.custom_containerAdsSquare)
            walf?.titleViewSquare = walf?.findViewById(R.id.custom_headlineSquare)
            walf?.bodyViewSquare = walf?.findViewById(R.id.custom_bodySquare)
            walf?.callToActionViewSquare =
                walf?.findViewById(R.id.custom_call_to_actionSquare)
            walf?.iconViewSquare = walf?.findViewById(R.id.custom_app_iconSquare)
            walf?.mediaViewSquare = walf?.findViewById(R.id.custom_mediaSquare)


            walf?.isMute = false
            walf?.mediaView?.isMediaAdjustViewBounds = true
            walf?.enableClickOutside()
            walf?.setRoundIconValue(20)
            // If the layout has no imvTap view, the safe call leaves that view without a listener.
            walf?.findViewById<AppCompatImageView>(R.id.imvTap)
                ?.setOnClickListener(NextClickListener(this, 0))

            containerAds.setEnableShimmer(false)

            // The loading view stays visible until AdShowListener.onAdShowed hides it, and it also
            // stays up when walf is null.
            binding.loadingAds.visible()

            binding.imvLoadingTap.setOnClickListener(
                NextClickListener(this, 1)
            )
            walf?.let {
                containerAds.loadAdFS(
                    it, AdHelper.NATIVE_ONBOARD_FULLSCREEN,
                    AdShowListener(this)
                )
            }

        } catch (e: Exception) {
            com.applovin.impl.mediation.ads.d_2.n(e, StringBuilder("Error loading ad: "), "IntroFullScreemFragment")
        }
    }


    /**
     * Does nothing when the fragment has no activity or the host is not OnBordingActivity, and any
     * exception thrown by the host is swallowed.
     */
    fun nextViewpager() {
        try {
            if (activity != null) {
                (activity as? OnBordingActivity)?.nextViewpager()
            }
        } catch (ignored: Exception) {
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            // loadFullScreenAd catches its own exceptions and may return early. isFirstTime is
            // still cleared in both cases, so a failed first load is not retried on later resumes.
            if (isFirstTime) {
                loadFullScreenAd()
                isFirstTime = false
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance(param1: String?, param2: String?): FullScreenAdFragment {
            val fragment = FullScreenAdFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
