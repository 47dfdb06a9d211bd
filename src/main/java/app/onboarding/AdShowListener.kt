/*
 * Handles ad display outcomes for FullScreenAdFragment: a failed show reveals the navigate
 * container, and a successful show hides the loading view.
 */
package app.onboarding

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdClickListener
import app.util.gone
import app.util.visible

class AdShowListener(
    private val fragment: FullScreenAdFragment
): AdClickListener {
    override fun onAdShowFail(error: IKAdError) {
        fragment.binding.ctContainerNavigate.visible()
    }

    override fun onAdShowed() {
        fragment.binding.loadingAds.gone()
    }

}
