/*
 * Turns purchase outcomes into calls on IKBillingController, each followed by a debug log. Success
 * and error both call handlePurchase with the same activity, product id and callback. They differ
 * only in the log object they build, and the buyMultipleTime flag shows up only in that log text.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import app.ads.PurchaseListener as BillingPurchaseCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchaseHandler(
    private val activity: Activity,
    private val productId: String,
    private val callback: BillingPurchaseCallback?,
    private val buyMultipleTime: Boolean
) : PurchaseListener {

    /**
     * The info argument is not passed on; handlePurchase gets only the stored activity, productId
     * and callback.
     */
    override fun onPurchaseSuccess(info: PurchaseInfo?) {
        IKBillingController
            .handlePurchase(activity, productId, callback)
        IKBillingController.showLogD(
            "purchase",
            OnPurchasesSuccessLog(productId = productId, buyMultipleTime = buyMultipleTime)
        )
    }

    /** [onPurchaseSuccess] under the name OnPurchaseLambda calls. */
    fun onPurchase(info: PurchaseInfo) = onPurchaseSuccess(info)

    /**
     * handlePurchase runs here too, as on success; the error code reaches only the
     * LogPurchasesError message.
     */
    override fun onPurchaseError(error: IKSdkBillingErrorCode) {
        IKBillingController
            .handlePurchase(activity, productId, callback)
        IKBillingController.showLogD(
            "purchase",
            LogPurchasesError(productId, buyMultipleTime, error)
        )
    }
}
