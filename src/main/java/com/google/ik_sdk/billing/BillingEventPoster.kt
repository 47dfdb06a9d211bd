/*
 * Adapts the SDK's internal billing listener to an app-facing BillingListener. Each event is
 * wrapped in a callable object that carries the app listener and the event's arguments. That
 * object is handed to IKBillingController.postResult, so these methods never call the app listener
 * themselves. Each callback maps to exactly one wrapper type.
 */
package com.google.ik_sdk.billing

import app.ads.BillingListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingEventPoster(
    private val listener: BillingListener
) : com.google.ik_sdk.listener.BillingListener {
    override fun onPurchaseSuccess(
        productId: String,
        purchaseInfo: PurchaseInfo?
    ) {
        IKBillingController.postResult(
            ProductPurchasedCallback(listener, productId, purchaseInfo)
        )
    }

    override fun onBillingDataSave(isPRO: Boolean) {
        IKBillingController.postResult(
            BillingDataSaveAction2(listener, isPRO)
        )
    }

    override fun onBillingInitialized() {
        IKBillingController.postResult(
            BillingInitializedCallback(listener)
        )
    }

    override fun onPurchaseHistoryRestored() {
        IKBillingController.postResult(
            PurchaseHistoryRestoredRunner(listener)
        )
    }

    override fun onBillingError(
        billingErrorCode: IKSdkBillingErrorCode,
        debugMessage: Throwable?
    ) {
        // The debug throwable is not passed on, so only the error code reaches the app listener.
        IKBillingController.postResult(
            BillingErrorNotifier(listener, billingErrorCode)
        )
    }
}
