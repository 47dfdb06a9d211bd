package com.google.ik_sdk.billing

/**
 * Logs the event and tells the listener that the billing data was saved; failures are ignored.
 */
internal class WhenPurchasedContinuation(
    private val handler: BillingPurchaseHandler
) {
    suspend fun run() {
        // Any throw is swallowed; if logging throws, onBillingDataSave is not called.
        runCatching {
            handler.showLogD("whenProductPurchased", BillingSuccessSendLog)
            handler.mListener?.onBillingDataSave(true)
        }
    }
}
