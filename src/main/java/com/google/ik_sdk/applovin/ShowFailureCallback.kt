/*
 * Handles a failed interstitial show. It clears the loader's showing flag and reports the failure
 * under a "show__" priority tag. It then destroys the MAX ad, detaches its listeners and drops the
 * reference.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.applovin.AdMaxLoader2 as AdMaxLoader

internal class ShowFailureCallback(
    private val manager: AdMaxLoader,
    private val reporter: InterAdCallback,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : (IKAdError?) -> Unit {
    override fun invoke(error: IKAdError?) {
        manager.setShowing(false)
        // A null error is reported as SHOWING_FAIL, so the reporter always receives a non-null
        // error.
        reporter.onAdShowFail(
            manager.adFormatName,
            placement,
            "show__${loadedAd.adPriority}",
            error ?: IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
        (loadedAd.loadedAd as MaxInterstitialAd?)?.destroy()
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
        loadedAd.loadedAd = null
        // This log runs after teardown and prints the original error, which may be null, even
        // though the ad is already gone.
        manager.log("showAd onAdDisplayed error:$error ")
    }
}
