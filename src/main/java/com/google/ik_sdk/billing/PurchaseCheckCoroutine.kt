/*
 * Starts a purchase for productId unless the billing process already reports it purchased. In that
 * case the listener gets onProductAlreadyPurchased and no purchase flow begins.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController
import app.ads.PurchaseListener

internal suspend fun purchaseCheckCoroutine(
    productId: String,
    callback: PurchaseListener?,
    activity: Activity
) {
    val billingProcess = IKBillingController.mBillingProcess

    // A null billing process counts as not purchased, so handlePurchase still runs.
    if (billingProcess?.isPurchased(productId) == true) {
        IKBillingController.showLogD("purchase") {
            "productId=$productId already purchased"
        }

        callback?.onProductAlreadyPurchased(productId)
        return
    }

    IKBillingController.showLogD("purchase") {
        "productId=${productId} handlePurchase"
    }

    IKBillingController.handlePurchase(activity, productId, callback)
}
