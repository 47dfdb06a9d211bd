/*
 * Forwards show failures to the holder's own listener, falling back to the owning loader's
 * listener.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxError
import com.google.ik_sdk.listener.ListenerHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class ShowFailForwarder(
    val owner: InterstitialAdLoader
) : ListenerHolder() {

    /**
     * The MaxError is passed through only when it is also an IKAdError. Otherwise a SHOWING_FAIL
     * error is built, with its message prefixed by the loader's ad unit id.
     */
    fun reportShowFail(adNetwork: String, adError: MaxError) {
        (listener ?: owner.listener)?.onAdShowFail(
            owner.adUnitId,
            adError as? IKAdError ?: IKAdError(
                IKSdkErrorCode.SHOWING_FAIL.code,
                "${owner.adUnitId} ${IKSdkErrorCode.SHOWING_FAIL.message}"
            )
        )
    }

    /** [reportShowFail] for the network named by its [AdNetwork] (ApplovinRewardedListener). */
    fun reportShowFail(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, adError: MaxError) = reportShowFail(adNetwork.value, adError)
}
