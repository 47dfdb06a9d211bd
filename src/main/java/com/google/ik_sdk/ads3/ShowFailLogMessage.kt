/*
 * Defers formatting the onAdShowFail log line for a screen, adding the error by its string form.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLogMessage(
    private val screenId: String,
    private val error: IKAdError
) : () -> String {

    override fun invoke(): String = "screen=$screenId onAdShowFail $error"
}
