/*
 * Deferred call that passes purchase details on only when the listener is a
 * PurchaseResultListener. A null listener, or any other PurchaseListener type, receives nothing.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import app.ads.PurchaseResultListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

class PurchaseSuccessCallbackRunner(
    private val listener: PurchaseListener?,
    private val purchaseInfo: PurchaseInfo
) : Function0<Unit> {
    override fun invoke() {
        (listener as? PurchaseResultListener)?.onPurchaseSuccess(purchaseInfo)
    }
}
