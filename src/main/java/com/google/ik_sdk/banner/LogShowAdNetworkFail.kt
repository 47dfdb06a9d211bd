/*
 * Formats the network show-failure log line from the stored error only when invoke is called.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import util.AdLogger

internal class LogShowAdNetworkFail(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = AdLogger.format("showAdNetwork_  onAdShowFail_ ", error)
}
