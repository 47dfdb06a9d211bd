/*
 * Lazily builds the debug message that is logged when a multiple-purchase attempt succeeds for a
 * product.
 */
package com.google.ik_sdk.billing

internal class PurchasesSuccessLogLambda(
    private val productId: String,
) : () -> String {
    override fun invoke(): String {
        return "productId=".plus(productId)
            .plus(", purchaseMultipleTime onPurchasesSuccess")
    }
}
