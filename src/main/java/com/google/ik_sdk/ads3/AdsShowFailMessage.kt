/*
 * Builds a log line lazily, only when invoked; screen "home" with a null error yields "screen=home
 * onAdsShowFail null".
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdsShowFailMessage(
    private val screen: String,
    private val error: IKAdError?,
) : () -> String {

    override fun invoke(): String{
        return "screen=" + screen + " onAdsShowFail " + error
    }
}
