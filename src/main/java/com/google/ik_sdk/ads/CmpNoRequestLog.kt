/*
 * Log-message supplier that returns a fixed CMP no-request-needed text when invoked.
 */
package com.google.ik_sdk.ads

object CmpNoRequestLog : () -> String {
    override fun invoke(): String = "cmp not need request"
}
