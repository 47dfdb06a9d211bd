/*
 * Builds the log message reporting that a premium user blocked the screen's ad.
 */
package com.google.ik_sdk.ads3

public class ScreenUserPremiumErrorLog(
    private val screen: String
) : () -> String {
    override fun invoke(): String = "screen=$screen error user premium"
}
