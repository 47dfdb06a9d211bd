package com.google.ik_sdk.billing

import billing.BillingProcess
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.listener.PurchaseCallback

/**
 * Forwards the outcome of a purchase check for [productId].
 *
 * A success reports [purchaseInfo] to the process-level billing listener.
 * Both outcomes notify the per-product [callback], and notify and remove the
 * callback registered for [productId] in purchaseCallbacks.
 */
internal class PurchaseCallbackImpl(
    private val owner: BillingProcess,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val callback: PurchaseCallback?
) : PurchaseListener {

    /**
     * The process-level listener gets the constructor's purchaseInfo, while both callbacks get the
     * info argument.
     */
    override fun onPurchaseSuccess(info: PurchaseInfo?) {
        // --- 1. Forward success to the process-level listener ---
        owner.billingListener?.onPurchaseSuccess(productId, purchaseInfo)

        // --- 2. Notify the per-product callback ---
        callback?.onPurchaseVerified(info, productId)

        // --- 3. Notify + remove the generic map entry ---
        runCatching {
            // If callback is also the listener registered for productId, it is notified twice.
            owner.purchaseCallbacks[productId]?.onPurchaseVerified(info, productId)
            // Removed only after notifying; if that call throws, runCatching skips the removal and
            // the entry stays registered.
            owner.purchaseCallbacks.remove(productId)
        }
    }

    /**
     * Errors do not reach the process-level billingListener, only the two callbacks.
     */
    override fun onPurchaseError(error: IKSdkBillingErrorCode) {
        // --- 1. Notify the per-product callback ---
        callback?.onPurchaseFailed(productId, error)

        // --- 2. Notify + remove the generic map entry ---
        runCatching {
            owner.purchaseCallbacks[productId]?.onPurchaseFailed(productId, error)
            owner.purchaseCallbacks.remove(productId)
        }
    }
}
