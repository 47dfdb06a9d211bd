/*
 * Lazy log message supplier marking that the app-open show core ran.
 */
package com.google.ik_sdk.ads

internal object ShowAppOpenCoreLog : () -> String {
    override fun invoke(): String = "showAppOpenAdCore run"
}
