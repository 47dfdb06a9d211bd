/*
 * Logs a billing-fail message, then reports onBillingDataSave(false) to the controller's listener
 * if one is set.
 */
package com.google.ik_sdk.billing

internal class NotifyDataSaveCoroutine(
    private val manager: BillingController
) {
    suspend operator fun invoke() {
        // Any exception from the log call or the listener is caught and dropped.
        runCatching {
            manager.showLogD("whenProductPurchased", LogBillingFailSend)
            manager.mListener?.onBillingDataSave(false)
        }
    }
}
