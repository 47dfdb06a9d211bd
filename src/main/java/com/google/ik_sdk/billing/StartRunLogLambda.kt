/*
 * Lazily builds the debug message that is logged when a run starts for a product.
 */
package com.google.ik_sdk.billing

internal class StartRunLogLambda(
    private val productId: String,
) : () -> String {
    override fun invoke(): String {
        return "start run ".plus(productId)
    }
}
