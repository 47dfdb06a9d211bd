/*
 * Lazy log message supplier returning a plain start-run marker.
 */
package com.google.ik_sdk.ads

internal object StartRunLog3 : () -> String {
    override fun invoke(): String = "start run"
}
