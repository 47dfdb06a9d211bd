/*
 * Builds the same "error user premium" message as ScreenUserPremiumErrorLog for the given screen.
 */
package com.google.ik_sdk.ads3

public class ScreenUserPremiumLog(
    private val screen: String
) : () -> String {
    override fun invoke(): String = "screen=$screen error user premium"
}
