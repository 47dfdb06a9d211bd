/*
 * Supplies a message reporting that the named screen's ad was shown.
 */
package com.google.ik_sdk.ads3

class ScreenAdShowedMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen onAdShowed"
    }
}
