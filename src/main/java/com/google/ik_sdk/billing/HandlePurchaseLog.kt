/*
 * Lazily builds a log message naming the product whose handling starts.
 */
package com.google.ik_sdk.billing

internal class HandlePurchaseLog(private val productId: String) : () -> Any? {
    override fun invoke(): String {
        return "handlePurchase start run ${this.productId}"
    }
}
