/*
 * Lazily builds the log line for a failed show, appending the error's string form after the ad
 * key.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailedLogMessage(private val adKey: String, private val error: IKAdError) : () -> String {
    override fun invoke(): String = "$adKey, onAdShowFailed $error"
}
