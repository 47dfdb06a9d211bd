/*
 * Lazy log message naming the screen, followed by the ad error's string form after onAdsShowFail.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(
    private val screen: String,
    private val error: IKAdError,
) :
    () -> String {

    override fun invoke(): String = "screen=" + screen + " onAdsShowFail " + this.error
}
