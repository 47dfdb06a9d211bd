/*
 * Runs when an interstitial is dismissed. It clears the loader's showing flag and reports the
 * dismissal with a "show__" priority tag and the ad's uuid. It then destroys the MAX ad, detaches
 * its listeners and releases the loader.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.applovin.AdMaxLoader2 as AdMaxLoader

internal class HideAdAction(
    private val hideAd: AdMaxLoader,
    private val reporter: InterAdCallback,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd,
) : () -> Unit {
    override fun invoke() {
        hideAd.setShowing(false)
        hideAd.log("onAdHidden")
        reporter.onAdDismissed(hideAd.adFormatName, placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
        (loadedAd.loadedAd as MaxInterstitialAd?)?.destroy()
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
        hideAd.release()
        // The reference is nulled last so the casts above still reach the ad; any later use of
        // this loaded ad finds null.
        loadedAd.loadedAd = null
    }
}
