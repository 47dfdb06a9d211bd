package com.google.ik_sdk.ads3

// Lambda that builds the "showLoading call show" log message
internal class ShowLoadingMessage2(private val screen: String) : () -> String {
    /**
     * Only screen is captured; the text is rebuilt on every invoke.
     */
    override fun invoke() = "screen=$screen showLoading call show"
}
