package com.google.ik_sdk.ads3

// Lambda returning the "onAdDismiss" log message
internal class AdDismissMessage(private val screen: String) : () -> String {
    /**
     * Only screen is captured; the text is rebuilt on every invoke.
     */
    override fun invoke() = "screen=$screen onAdDismiss"
}
