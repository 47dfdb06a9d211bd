/*
 * Log-message supplier that returns a fixed CMP showForm disabled text.
 */
package com.google.ik_sdk.ads

object CmpShowFormDisabledLog : () -> String {
    override fun invoke(): String = "cmp check showForm disable"
}
