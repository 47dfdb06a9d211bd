/*
 * Builds the fixed log message " onProductAlreadyPurchased", with a leading space.
 */
package com.google.ik_sdk.billing

object OnProductAlreadyPurchasedLog : () -> String {
    override fun invoke() = " onProductAlreadyPurchased"
}
