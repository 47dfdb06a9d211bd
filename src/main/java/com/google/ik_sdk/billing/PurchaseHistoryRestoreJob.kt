/*
 * Notifies the controller's optional listener that purchase history was restored; runCatching
 * discards any exception the listener throws.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

internal class PurchaseHistoryRestoreJob {
    suspend operator fun invoke() {
        runCatching {
            IKBillingController.mListener?.onPurchaseHistoryRestored()
        }
    }
}
