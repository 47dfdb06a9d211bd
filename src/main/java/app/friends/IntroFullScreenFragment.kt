/*
 * Shows a full-screen native ad as one onboarding page and lets the user tap past it. On the first
 * resume only, loadFullScreenAd inflates the layout configured on the application and wires its
 * square ad views into the custom ad widget when the layout is one. It then hands the widget to
 * the binding's ad container to load. The load callback reveals the navigation controls on failure
 * and hides the loading overlay once the ad shows. Taps on the in-ad tap image or on the loading
 * overlay both reach nextViewpager through FullScreenAdClickListener, which asks the hosting
 * onboarding activity to move to the next page.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ads.AdClickListener
import app.ui.binding.FullScreenBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWALFType
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import ads2.AdHelper
import app.util.gone
import app.util.visible

class IntroFullScreenFragment : BaseFragment<FullScreenBinding>() {

    companion object {
        /**
         * The arguments bundle is left empty, and neither parameter is stored.
         */
        fun newInstance(param1: String?, param2: String?): IntroFullScreenFragment {
            val fragment = IntroFullScreenFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cleared after the first onResume, so later resumes of the same instance do not inflate and
     * load the ad again.
     */
    var isFirstTime = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FullScreenBinding {
        return FullScreenBinding.inflate(inflater, container, false)
    }

    override fun addListener() {

    }

    fun loadFullScreenAd() {
        try {
            // Stops before inflation when the fragment is detached or has no context.
            if (!isAdded || context == null) {
                return
            }

            val view = LayoutInflater.from(context).inflate(
                MyApplication.Companion.getInstance()!!.fullScreenNativeLayout, null, false
            )
            // When the configured layout is not an IkmWALF, the cast yields null. Every ikmWALF
            // call below is then skipped and no ad load starts, though the loading overlay is
            // still shown.
            val ikmWALF = view as? IkmWALF
            binding.containerAds.enableFullView()
            binding.containerAds.attachLifecycle(this.lifecycle)
            ikmWALF?.setIkmWALFType(IkmWALFType.SQUARE)
            ikmWALF?.setContainerSquare(ikmWALF.findViewById(R.id.custom_containerAdsSquare))
            ikmWALF?.setTitleViewSquare(ikmWALF.findViewById<TextView>(R.id.custom_headlineSquare))
            ikmWALF?.setBodyViewSquare(ikmWALF.findViewById<TextView>(R.id.custom_bodySquare))
            ikmWALF?.setCallToActionViewSquare(ikmWALF.findViewById<TextView>(R.id.custom_call_to_actionSquare))
            ikmWALF?.setIconViewSquare(ikmWALF.findViewById<ImageView>(R.id.custom_app_iconSquare))
            ikmWALF?.setMediaViewSquare(ikmWALF.findViewById<IkmWidgetMediaView>(R.id.custom_mediaSquare))
            ikmWALF?.setMute(false)
            ikmWALF?.mediaView?.setMediaAdjustViewBounds(true)
            ikmWALF?.enableClickOutside()
            ikmWALF?.setRoundIconValue(20)
            ikmWALF?.findViewById<AppCompatImageView>(R.id.imvTap)
                ?.setOnClickListener(FullScreenAdClickListener(this, 0))



            // The loading overlay stays visible until onAdShowed hides it. Its own tap handler
            // lets the user move on before the ad appears.
            binding.containerAds.isEnableShimmer = false
            binding.loadingAds.visible()
            binding.imvLoadingTap.setOnClickListener(FullScreenAdClickListener(this, 1))


            ikmWALF?.let {
                binding.containerAds.loadAdFS(
                    it, AdHelper.NATIVE_ONBOARD_FULLSCREEN, object : AdClickListener {
                        override fun onAdShowFail(error: IKAdError) {
                            // On failure the overlay is not hidden; the navigation controls are
                            // revealed instead so the user can continue.
                            binding.ctContainerNavigate.visible()
                        }

                        override fun onAdShowed() {
                            binding.loadingAds.gone()
                        }
                    })


            }





        } catch (e: Exception) {
            // Any exception from inflation or view wiring is logged, and the page is left without
            // an ad.
            com.applovin.impl.mediation.ads.EventLog.logError(e, StringBuilder("Error loading ad: "), "IntroFullScreemFragment")
        }
    }

    fun nextViewpager() {
        try {
            // The cast yields null for any other host activity, so the tap then does nothing.
            if (activity != null) {
                (activity as? OnBordingActivity)?.nextViewpager()
            }
        } catch (ignored: Exception) {
        }
    }


    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isFirstTime) {
               loadFullScreenAd()
                isFirstTime = false
            }
        } catch (ignored: Exception) {
        }
    }


}
