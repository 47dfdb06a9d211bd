/*
 * Adapts PurchaseListener events into calls on a BillingProcess. The wrapped listener goes along
 * with each call, and this class never invokes that listener itself.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Объект для передачи коллбэков между двумя реализациями PurchaseListener */
internal class BillingCallbackForwarder(
    private val coordinator: BillingProcess,
    private val listener: PurchaseListener
) : PurchaseListener {
    override fun onPurchaseVerified(purchase: PurchaseInfo?) {
        // The nullable purchase is passed on exactly as received, with no null check here.
        coordinator.handlePurchaseSuccess(purchase, listener)
    }

    override fun onPurchaseFailed(errorCode: IKSdkBillingErrorCode) {
        coordinator.handlePurchaseError(errorCode, listener)
    }
}
