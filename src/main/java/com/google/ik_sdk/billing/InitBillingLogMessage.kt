/*
 * Supplies, as a function object, the fixed log line for starting billing initialization.
 */
package com.google.ik_sdk.billing

object InitBillingLogMessage : () -> String {
    override fun invoke(): String =
        "start initBillingProcess"
}
