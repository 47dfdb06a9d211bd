/*
 * When invoked, wraps the stored error code in an IKBillingError and reports it with the product
 * id to onBillingFail; a null listener makes it a no-op.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailCallback(
    val callback: PurchaseListener?,
    val productId: kotlin.String,
    val errorCode: IKSdkBillingErrorCode
) : Function0<Unit> {
    public override fun invoke() {
        this.callback?.onBillingFail(this.productId, IKBillingError(this.errorCode))
    }
}
