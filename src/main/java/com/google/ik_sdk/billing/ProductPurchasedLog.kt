/*
 * Lazy log message marking a product purchase, with its product id.
 */
package com.google.ik_sdk.billing

internal class ProductPurchasedLog(private val productId: String) : () -> String {
    override fun invoke(): String = "onProductPurchased, productId=$productId"
}
