/*
 * Fixed log message that WhenPurchasedContinuation passes to showLogD.
 */
package com.google.ik_sdk.billing

internal object BillingSuccessSendLog : () -> Any? {
    override fun invoke(): Any? = "onBillingSuccess send"
}
