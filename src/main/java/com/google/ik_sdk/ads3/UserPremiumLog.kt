/*
 * Builds a lazy log line reporting a user-premium error for the given screen.
 */
package com.google.ik_sdk.ads3

internal class UserPremiumLog(private val screenId: String) : () -> String {
    override fun invoke() = "screen=${screenId} error user premium"
}
