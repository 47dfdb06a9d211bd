/*
 * Reacts to a purchase outcome by re-querying subscription purchases into the billing process's
 * cache, choosing the success or error callback by outcome.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Purchase listener that re-queries subscriptions with the success or error callback. */
private class PurchaseListenerAdapter(
    private val billingProcess: BillingProcess,
    private val onSuccess: BillingCallbackRelay,
    private val onError: BillingCallbackForwarder
) : PurchaseListener {
    /**
     * The purchase info is ignored; the fresh query supplies the state.
     */
    override fun onPurchaseSuccess(info: PurchaseInfo?) {
        billingProcess.queryPurchases("subs", billingProcess.purchaseCache, onSuccess)
    }

    /**
     * The error code is not passed on; only the callback differs.
     */
    override fun onPurchaseError(error: IKSdkBillingErrorCode) {
        billingProcess.queryPurchases("subs", billingProcess.purchaseCache, onError)
    }
}
