/*
 * Supplies, when invoked, a log line reporting an Adjust tracking error.
 */
package com.google.ik_sdk.billing

class AdjustErrorMessage(private val error: String) : () -> String {
    override fun invoke(): String = "tracking adjust onError:$error"
}
