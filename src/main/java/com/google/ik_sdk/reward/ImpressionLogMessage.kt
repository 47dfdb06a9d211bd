/*
 * Lazily builds the log line noting the ad key's onAdImpression event.
 */
package com.google.ik_sdk.reward

class ImpressionLogMessage(private val adKey: String) : () -> String {
    override fun invoke() = "$adKey, onAdImpression"
}
