/*
 * Supplies a message reporting that the named screen's ad was dismissed.
 */
package com.google.ik_sdk.ads3

class ScreenAdDismissMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen onAdDismiss"
    }
}
