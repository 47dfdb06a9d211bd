/*
 * Formats the onAdsShowFail log line, which is a different event name from onAdShowFail, with the
 * screen id and the error's string form.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailedLogMessage(
    private val screenId: String,
    private val error: IKAdError
) : () -> String {

    override fun invoke(): String = "screen=$screenId onAdsShowFail $error"
}
