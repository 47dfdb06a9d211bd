/*
 * Supplies a constant log message through the String-returning function type.
 */
package com.google.ik_sdk.ads3

internal object CacheStartLogMessage : () -> String {
    override fun invoke(): String = "getDataCache start"
}
