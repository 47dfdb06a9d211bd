/*
 * A deferred callback that holds a listener, a product id and an error code, and when invoked
 * wraps the code in IKBillingError and passes it to onBillingFail. Nothing happens when the
 * listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.ads.PurchaseListener

internal class BillingFailCallbackAction(
    private val listener: PurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingFail(productId, IKBillingError(errorCode))
    }
}
