/*
 * Lazily builds the log line noting the ad key's onAdShowed event.
 */
package com.google.ik_sdk.reward

class ShowedLogMessage(private val adKey: String) : () -> String {
    override fun invoke() = "$adKey, onAdShowed"
}
