/*
 * Lazily builds the debug message that is logged when billing succeeds for a product.
 */
package com.google.ik_sdk.billing

internal class BillingSuccessLogLambda(
    private val productId: String,
) : () -> String {
    override fun invoke(): String {
        return " onBillingSuccess_ productId=".plus(productId)
    }
}
