/*
 * Asks the shared billing process to consume the product's purchase, then repurchase it through
 * ConsumeCallback.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import app.ads.PurchaseListener
import com.dortalor.android.sdk.billing.IKBillingController

suspend fun consumePurchase(
    productId: String,
    activity: Activity,
    callback: PurchaseListener?,
) {
    // When mBillingProcess is null, nothing is consumed and no callback fires.
    IKBillingController.mBillingProcess?.consumePurchaseAsync(productId, consumeCallback = ConsumeCallback(activity, productId, callback))
}
