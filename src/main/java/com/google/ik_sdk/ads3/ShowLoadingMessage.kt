/*
 * Builds the log line that marks the start of loading for a screen.
 */
package com.google.ik_sdk.ads3

internal class ShowLoadingMessage(private val screenName: String) : Function0<String> {
    override fun invoke(): String = "screen=$screenName showLoading start"
}
