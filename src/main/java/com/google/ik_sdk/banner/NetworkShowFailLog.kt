/*
 * Formats a network show-failure log line from the error held by each instance.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logformat.AdLogger

internal class NetworkShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke() = AdLogger.formatError("showAdNetwork_ onAdShowFail_ ", error)
}
