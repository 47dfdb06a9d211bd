/*
 * Formats productId and buyMultipleTime into a lazy log line, e.g. productId=x,
 * BuyMultipleTime=false isPurchased true.
 */
package com.google.ik_sdk.billing

/** Лог покупки — product уже куплен */
internal class LogIsPurchasedTrue(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime isPurchased true"
}
