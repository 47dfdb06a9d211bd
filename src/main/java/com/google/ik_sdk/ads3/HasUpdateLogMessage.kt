/*
 * Defers building a log line that states whether an update was found.
 */
package com.google.ik_sdk.ads3

internal class HasUpdateLogMessage(
    private val hasUpdate: Boolean
) : () -> String {

    override fun invoke(): String = "hasUpdate $hasUpdate"
}
