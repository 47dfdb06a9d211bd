/*
 * Handles a failed app-open show. It resets the adapter's loading state, destroys and detaches the
 * MaxAppOpenAd, and reports the failure with a label built from the ad's network and priority.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailCallback(
    private val owner: MaxAppOpenAdapter,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val callback: AdShowEventListener,
    private val tag: String
) : (IKAdError?) -> Unit {

    override fun invoke(error: IKAdError?) {
        owner.setLoading(false)
        // Each step re-reads loadedAd, so all three act only while it is still set. It is nulled
        // only after them, so the ad cannot be reused.
        loadedAd.loadedAd?.let { (it as MaxAppOpenAd).destroy() }
        loadedAd.loadedAd?.let { (it as MaxAppOpenAd).setListener(null) }
        loadedAd.loadedAd?.let { (it as MaxAppOpenAd).setRevenueListener(null) }
        owner.clearListener()
        loadedAd.loadedAd = null
        // The label joins network and priority after a double underscore, giving "show__N_P". A
        // null error is replaced by SHOWING_FAIL, with its message prefixed by the ad unit id.
        callback.reportShowFail(
            owner.getAdUnitId(),
            tag,
            "show__${loadedAd.adNetwork}_${loadedAd.adPriority}",
            error ?: IKAdError(
                IKSdkErrorCode.SHOWING_FAIL.code,
                "${owner.getAdUnitId()} ${IKSdkErrorCode.SHOWING_FAIL.message}"
            )
        )
    }
}
