/*
 * Ends the interstitial activity in response to ad events. When the ad shows, the activity
 * finishes with its flag cleared, the shared static listener is told of the dismissal and then
 * dropped, and the timer stops. A coded failure finishes with the flag set. Closed, ready and
 * plain-failure events are ignored.
 */
package com.google.ik_sdk.ads2

import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class InterAdCallback(private val activity: IkmInterAdActivity): AdEventListener2() {

    override fun onAdShowed(adNetworkName: String,
                            screen: String,
                            scriptName: String,
                            adUUID: String
    ) {
        activity.finish = false
        activity.finish()
        IkmInterAdActivity.adListener?.onAdDismiss()
        // Clearing the static listener after notifying it keeps a later event from calling
        // onAdDismiss a second time.
        IkmInterAdActivity.adListener = null
        activity.mTimer?.cancel()
    }

    override fun onAdClosed(adNetworkName: String,
                            screen: String,
                            scriptName: String,
                            adUUID: String
    ) {
    }

    override fun onAdFailed(adNetworkName: String,
                            screen: String,
                            scriptName: String,
                            error: IKAdError
    ) {
    }

    override fun onAdFailedWithCode(adNetworkName: String,
                                    screen: String,
                                    scriptName: String,
                                    errorCode: Int,
                                    adUUID: String
    ) {
        // Unlike the showed path, this path leaves the listener and the timer untouched.
        activity.finish = true
        activity.finish()
    }

    override fun onAdReady(adNetworkName: String,
                           screen: String,
                           scriptName: String,
                           adUUID: String
    ) {
    }

}
