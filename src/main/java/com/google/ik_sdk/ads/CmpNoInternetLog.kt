/*
 * Log-message supplier that returns a fixed CMP no-internet text when invoked.
 */
package com.google.ik_sdk.ads

object CmpNoInternetLog : () -> String {
    override fun invoke(): String = "cmp not connect internet"
}
