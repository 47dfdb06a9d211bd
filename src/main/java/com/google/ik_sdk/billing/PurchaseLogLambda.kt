/*
 * Builds a log line showing the product id and the multiple-purchase flag.
 */
package com.google.ik_sdk.billing

internal class PurchaseLogLambda(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime"
}
