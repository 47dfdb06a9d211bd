/*
 * Log-message supplier that returns a fixed CMP form-update text when invoked.
 */
package com.google.ik_sdk.ads

object CmpFormUpdateLog : () -> String {
    override fun invoke(): String = "cmp checkForm onUpdate"
}
