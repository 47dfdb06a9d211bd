/*
 * Builds the log line for the start of a load, tagged with the screen id.
 */
package com.dortalor.android.sdk.widgets

internal class LoadAdCoreStartLog(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen = $screenId, startLoad"
}
