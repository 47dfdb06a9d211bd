package com.google.ik_sdk.ads3

// Lambda that builds the "error user premium" log message
internal class PremiumErrorMessage(private val screen: String) : () -> String {
    /**
     * The message text is built only when invoke runs, not at construction.
     */
    override fun invoke() = "screen=$screen error user premium"
}
