/*
 * Hands a purchase to the billing process with the listener wrapped in PurchaseResultListener, and
 * returns silently when no billing process exists.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.dortalor.android.sdk.billing.IKBillingController
import app.ads.PurchaseListener

internal suspend fun purchaseCoroutine(activity: Activity, productId: String, callback: PurchaseListener?) {
    val billingProcess = IKBillingController.mBillingProcess ?: return
    billingProcess.purchase(activity, productId, PurchaseResultListener(callback))
}
