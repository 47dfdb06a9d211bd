/*
 * Relays each verification or failure event to BillingProcess together with the wrapped listener.
 * It behaves just like BillingCallbackForwarder, and nothing here calls the listener directly.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Посредник между коллбэками BillingProcess и PurchaseListener */
internal class BillingCallbackRelay(
    private val manager: BillingProcess,
    private val listener: PurchaseListener
) : PurchaseListener {

    /** Обработка успешной покупки */
    override fun onPurchaseVerified(purchase: PurchaseInfo?) {
        manager.handlePurchaseSuccess(purchase, listener)
    }

    /** Обработка ошибки покупки */
    override fun onPurchaseFailed(errorCode: IKSdkBillingErrorCode) {
        // The error code is forwarded unchanged, and no throwable is attached.
        manager.handlePurchaseError(errorCode, listener)
    }
}
