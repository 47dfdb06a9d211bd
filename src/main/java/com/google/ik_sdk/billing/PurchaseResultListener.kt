/*
 * Logs each purchase outcome and posts it to the caller's PurchaseListener through
 * IKBillingController.postResult.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.listener.PurchaseCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.ads.PurchaseListener

/**
 * Adapter chuyển kết quả purchase từ internal sang listener SDK.
 */
internal class PurchaseResultListener(
    private val callback: PurchaseListener?
) : PurchaseCallback {

    override fun onPurchaseVerified(data: PurchaseInfo?, productId: String) {
        IKBillingController.showLogD("purchase") {
            "productId=$productId onPurchaseVerified"
        }

        IKBillingController.postResult { callback?.onBillingSuccess(productId) }
        // A separate post lets listeners that also implement the richer result interface receive
        // the PurchaseInfo; plain listeners only see onBillingSuccess.
        IKBillingController.postResult { (callback as? app.ads.PurchaseResultListener)?.onPurchaseSuccess(data) }
    }

    override fun onPurchaseFailed(productId: String, error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("purchase") {
            "onPurchaseFailed: $error"
        }

        // The internal error code is wrapped in the public error type before it reaches the
        // listener.
        IKBillingController.postResult { callback?.onBillingFail(productId, com.dortalor.android.sdk.data.dto.pub.IKBillingError(error)) }
    }
}
