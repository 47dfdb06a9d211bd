/*
 * Builds a deferred log message reporting that a placement's ad was dismissed.
 */
package com.google.ik_sdk.ads4

internal class AdDismissedLog(private val placementId: String) : () -> String {
    override fun invoke(): String {
        return "$placementId, onAdDismissed"
    }
}
