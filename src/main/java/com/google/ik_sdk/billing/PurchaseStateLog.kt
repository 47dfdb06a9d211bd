/*
 * Lazy log message for a product found not purchased, with its multi-buy flag.
 */
package com.google.ik_sdk.billing

internal class PurchaseStateLog(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String = "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " isPurchased false"
}
