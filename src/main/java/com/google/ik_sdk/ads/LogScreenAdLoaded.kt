/*
 * Builds the ad-loaded log line for the given screen, but only when invoked.
 */
package com.google.ik_sdk.ads

class LogScreenAdLoaded(private val screenName: String): () -> Any {
    override fun invoke() = "screen = $screenName onAdLoaded"
}
