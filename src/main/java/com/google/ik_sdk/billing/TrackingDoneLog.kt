package com.google.ik_sdk.billing

/**
 * Log-message supplier saying that tracking finished for one product.
 */
internal class TrackingDoneLog(private val productId: String) : () -> String {

    override fun invoke(): String = "done $productId"
}
