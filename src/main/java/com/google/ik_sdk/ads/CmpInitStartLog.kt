/*
 * Log-message supplier that returns a fixed CMP init-start text when invoked.
 */
package com.google.ik_sdk.ads

object CmpInitStartLog : () -> String {
    override fun invoke(): String = "cmp init sdk start run"
}
