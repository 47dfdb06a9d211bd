/*
 * Subscribes through IKBillingController's shared billing process. An id already reported as
 * subscribed gets onProductAlreadyPurchased instead of a new flow. Otherwise the callback is
 * wrapped in SubscribeListenerAdapter. With no billing process set, neither branch reaches the
 * callback.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import app.ads.PurchaseListener
import com.dortalor.android.sdk.billing.IKBillingController

internal class SubscribeFlowLauncher(
    private val subscriptionId: String,
    private val callback: PurchaseListener?,
    private val activity: Activity
) {
    suspend fun subscribe() {
        if (IKBillingController.mBillingProcess?.isSubscribed(subscriptionId) == true) {
            IKBillingController.showLogD("subscribe", OnProductAlreadyPurchasedLog)
            callback?.onProductAlreadyPurchased(subscriptionId)
            return
        }
        IKBillingController.showLogD("subscribe", StartProcessLog)
        IKBillingController.mBillingProcess?.subscribe(
            activity,
            subscriptionId,
            SubscribeListenerAdapter(callback)
        )
    }
}
