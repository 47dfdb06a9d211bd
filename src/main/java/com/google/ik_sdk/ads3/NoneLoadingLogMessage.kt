/*
 * Supplies a constant log message through the String-returning function type.
 */
package com.google.ik_sdk.ads3

internal object NoneLoadingLogMessage : () -> String {
    override fun invoke(): String = "none Loading start"
}
