/*
 * Lazily builds a debug message for a multiple-purchase error: the product id first, then the
 * error code in its string form.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class PurchasesErrorLogLambda(
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> String {
    override fun invoke(): String {
        return "productId=".plus(productId)
            .plus(", purchaseMultipleTime onPurchasesError ".plus(errorCode))
    }
}
