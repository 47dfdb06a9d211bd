/*
 * Lazily builds the log line noting the ad key's onAdDismissed event.
 */
package com.google.ik_sdk.reward

class DismissedLogMessage(private val adKey: String) : () -> String {
    override fun invoke() = "$adKey, onAdDismissed"
}
