/*
 * Builds a log message naming a product reported as already purchased.
 */
package com.google.ik_sdk.billing

class AlreadyPurchasedLog(private val productId: String): Function0<String> {
    override fun invoke(): String {
        return "productId=$productId onProductAlreadyPurchased"
    }
}
