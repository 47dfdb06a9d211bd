/*
 * Builds a log line from both fields, for example "productId=coins, BuyMultipleTime=true
 * onPurchasesSuccess".
 */
package com.google.ik_sdk.billing

class OnPurchasesSuccessLog(
    val productId: String,
    val buyMultipleTime: Boolean,
) : () -> String {
    override fun invoke() = "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesSuccess"
}
