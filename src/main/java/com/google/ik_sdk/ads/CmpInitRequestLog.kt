/*
 * Log-message supplier that returns a fixed CMP init-request text when invoked.
 */
package com.google.ik_sdk.ads

object CmpInitRequestLog : () -> String {
    override fun invoke(): String = "cmp init sdk start request =true"
}
