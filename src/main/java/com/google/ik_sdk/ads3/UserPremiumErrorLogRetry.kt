/*
 * Lazy debug message with the same text as UserPremiumErrorLog for a screen.
 */
package com.google.ik_sdk.ads3

internal class UserPremiumErrorLogRetry(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen error user premium"
    }
}
