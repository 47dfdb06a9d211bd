package com.google.ik_sdk.billing

/**
 * Lazy log-message builder naming the product whose purchase is handled.
 */
internal class PurchaseProductIdLog(private val productId: String) : () -> String {

    override fun invoke(): String = "productId=$productId handlePurchase"
}
