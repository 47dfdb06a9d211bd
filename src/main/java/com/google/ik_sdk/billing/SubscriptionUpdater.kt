/*
 * Switches an activity's subscription from oldProductId to productId through the shared
 * IKBillingController billing process. It first checks whether the new product is already
 * subscribed and reports that to the listener instead of starting an update. Update results go to
 * the listener through PurchaseResultForwarder2.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener
import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController

class SubscriptionUpdater(
    val productId: kotlin.String,
    val callback: PurchaseListener?,
    val activity: Activity,
    val oldProductId: kotlin.String
) {
    suspend fun update() {
        val billingProcess = IKBillingController.mBillingProcess
        // A missing billing process counts as not subscribed.
        val isAlreadyPurchased = if (billingProcess != null) {
            billingProcess.isSubscribed(productId)
        } else {
            false
        }
        if (isAlreadyPurchased) {
            callback?.onProductAlreadyPurchased(productId)
        } else {
            // The billing process is read again here; when it is null no update starts and the
            // listener is never called.
            IKBillingController.mBillingProcess?.updateSubscription(
                activity,
                oldProductId,
                productId,
                PurchaseResultForwarder2(callback)
            )
        }
    }
}
