/*
 * Log-message supplier that returns a fixed CMP start-run text when invoked.
 */
package com.google.ik_sdk.ads

object CmpStartRunLog : () -> String {
    override fun invoke(): String = "cmp start run"
}
