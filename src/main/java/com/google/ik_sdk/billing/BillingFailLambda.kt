/*
 * Deferred action that reports a billing failure for one product by wrapping the stored error code
 * in an IKBillingError.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingFailLambda(
    private val callback: PurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        // When the callback is null, nothing happens.
        callback?.onBillingFail(productId, IKBillingError(errorCode))
    }
}
