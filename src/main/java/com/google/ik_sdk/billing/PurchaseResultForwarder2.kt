/*
 * Adapts purchase outcomes to a possibly null PurchaseListener, running every listener call inside
 * IKBillingController.postResult instead of calling it directly.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Forwards purchase results to the listener through the billing controller.
 */
internal class PurchaseResultForwarder2(
    private val listener: PurchaseListener?
) : PurchaseCallback {
    override fun onPurchaseVerified(purchaseInfo: PurchaseInfo?, productId: String) {
        IKBillingController.postResult {
            listener?.onBillingSuccess(productId)
        }
        // Posted as a separate block, so the PurchaseInfo reaches the listener only if it also
        // implements PurchaseResultListener; otherwise the block does nothing.
        IKBillingController.postResult {
            (listener as? app.ads.PurchaseResultListener)?.onPurchaseSuccess(purchaseInfo)
        }
    }

    override fun onPurchaseFailed(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.postResult {
            // Wraps the SDK error code in an IKBillingError for the public listener.
            listener?.onBillingFail(productId, com.dortalor.android.sdk.data.dto.pub.IKBillingError(error))
        }
    }
}
