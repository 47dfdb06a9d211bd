/*
 * Lazy log line for a purchase error, with errorCode rendered by its toString, e.g. productId=x,
 * BuyMultipleTime=true onPurchasesError <code>.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class LogPurchasesError(
    private val productId: String,
    private val buyMultipleTime: Boolean,
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesError $errorCode"
}
