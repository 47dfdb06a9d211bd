/*
 * Restarts the purchase of one product after an attempt to consume its earlier purchase ends. Both
 * callbacks call handlePurchase with the same activity, product and listener. The retry therefore
 * happens whether consuming succeeded or failed, and only the log line differs.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import app.ads.PurchaseListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Starts the purchase again once the previous purchase has been consumed, whether that worked or not. */
class ConsumeCallback(
    private val activity: Activity,
    private val productId: String,
    private val callback: PurchaseListener?,
) : ConsumeListener {
    override fun onConsumeSuccess(purchaseInfo: PurchaseInfo?) {
        IKBillingController.handlePurchase(activity, productId, callback)
        IKBillingController.showLogD("purchaseMultipleTime") { "purchases $productId success" }
    }

    /**
     * The error code is only logged here and is not passed on to the purchase listener.
     */
    override fun onConsumeError(code: IKSdkBillingErrorCode) {
        IKBillingController.handlePurchase(activity, productId, callback)
        IKBillingController.showLogD("purchaseMultipleTime") { "purchases $productId failed: $code" }
    }
}
