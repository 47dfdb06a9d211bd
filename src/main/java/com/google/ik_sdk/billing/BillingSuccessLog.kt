/*
 * Stateless singleton that returns a fixed billing-success log message when invoked.
 */
package com.google.ik_sdk.billing

internal object BillingSuccessLog : () -> Any? {
    override fun invoke(): Any? = "onBillingSuccess"
}
