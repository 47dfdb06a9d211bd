/*
 * Builds the "start run" log line for the given screen, but only when invoked.
 */
package com.google.ik_sdk.ads

class LogScreenStartRun(private val screenName: String): () -> Any {
    override fun invoke() = "screen = $screenName start run"
}
