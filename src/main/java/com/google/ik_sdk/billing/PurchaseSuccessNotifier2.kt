/*
 * Deferred action that delivers purchase info only when the listener is also a
 * PurchaseResultListener; null and other listeners are skipped.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import app.ads.PurchaseListener
import app.ads.PurchaseResultListener

class PurchaseSuccessNotifier2(
    private val listener: PurchaseListener?,
    private val purchaseInfo: PurchaseInfo
) : () -> Unit {
    override fun invoke() {
        (listener as? PurchaseResultListener)?.onPurchaseSuccess(
            purchaseInfo
        )
    }
}
