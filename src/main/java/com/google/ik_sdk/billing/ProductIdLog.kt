/*
 * Lazily formats the product id as a key=value log fragment.
 */
package com.google.ik_sdk.billing

internal class ProductIdLog(private val productId: String) : () -> String {
    override fun invoke(): String = "productId=$productId"
}
