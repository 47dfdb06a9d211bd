/*
 * Bridges the internal BillingListener to the public BillingExtrasListener. Each event is wrapped
 * in a lambda or callback object and handed to IKBillingController.postResult rather than called
 * inline, so the listener runs wherever postResult executes its blocks. Purchase and error events
 * are reshaped on the way.
 */
package com.google.ik_sdk.billing

import app.ads.BillingExtrasListener
import com.google.ik_sdk.listener.BillingListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Проксирует события [BillingListener] в [BillingExtrasListener]
 * через [IKBillingController.postResult].
 */
internal class BillingListenerPoster(
    private val listener: BillingExtrasListener
) : BillingListener {

    override fun onBillingInitialized() {
        IKBillingController.postResult { listener.onBillingInitialized() }
    }

    override fun onPurchaseSuccess(productId: String, purchaseInfo: PurchaseInfo?) {
        // Only the order id from purchaseData and the raw responseData reach the listener. Each is
        // null when purchaseInfo is null, and the order id is also null when purchaseData is null.
        IKBillingController.postResult { listener.onProductPurchased(productId, purchaseInfo?.purchaseData?.orderId, purchaseInfo?.responseData) }
    }

    override fun onPurchaseHistoryRestored() {
        IKBillingController.postResult(PurchaseHistoryRestoredCallback(listener))
    }

    override fun onBillingError(errorCode: IKSdkBillingErrorCode, throwable: Throwable?) {
        // The throwable is dropped, and only the error code is wrapped in IKBillingError.
        IKBillingController.postResult { listener.onBillingError(com.dortalor.android.sdk.data.dto.pub.IKBillingError(errorCode)) }
    }

    override fun onBillingDataSave(isSaved: Boolean) {
        IKBillingController.postResult { listener.onBillingDataSave(isSaved) }
    }
}
