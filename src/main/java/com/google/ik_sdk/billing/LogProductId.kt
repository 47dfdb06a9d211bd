/*
 * Lazy log line holding only the product id, e.g. productId=x.
 */
package com.google.ik_sdk.billing

internal class LogProductId(
    private val productId: String
) : () -> String {
    override fun invoke(): String = "productId=$productId"
}
