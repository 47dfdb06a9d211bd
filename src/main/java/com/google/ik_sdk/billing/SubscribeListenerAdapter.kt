/*
 * Adapts purchase outcomes to a PurchaseListener. Each outcome is logged and then delivered
 * through IKBillingController.postResult. A verified purchase posts onBillingSuccess. A second
 * post passes the PurchaseInfo only if the listener also implements PurchaseResultListener. A
 * failure wraps the SDK error code in IKBillingError for onBillingFail.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import app.ads.PurchaseResultListener
import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class SubscribeListenerAdapter(private val callback: PurchaseListener?) : PurchaseCallback {

    override fun onPurchaseVerified(purchaseInfo: PurchaseInfo?, productId: String) {
        IKBillingController.showLogD("subscribe") { "purchaseProduct $productId success" }

        IKBillingController.postResult {
            callback?.onBillingSuccess(productId)
        }

        // This is a separate post, so plain PurchaseListener callers receive only the success call
        // above.
        IKBillingController.postResult {
            (callback as? PurchaseResultListener)?.onPurchaseSuccess(purchaseInfo)
        }

    }

    override fun onPurchaseFailed(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("subscribe") { "purchaseProduct productId fail code: $error" }

        IKBillingController.postResult {
            callback?.onBillingFail(productId, com.dortalor.android.sdk.data.dto.pub.IKBillingError(error))
        }
    }

}
