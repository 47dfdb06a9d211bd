/*
 * Handles the outcome of a purchase recheck by logging it and then running
 * IKBillingController.checkIAP with the original callback and retry flag.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import app.ads.BillingResultListener

class ReCheckIapCallback(
    private val callback: BillingResultListener?,
    private val retryOnError: Boolean
) : PurchaseRecheckListener {
    override fun onRecheckSuccess(info: PurchaseInfo?) {
        IKBillingController.showLogD("reCheckIAP", PurchasesSuccessLog)
        IKBillingController.checkIAP(callback, retryOnError)
    }

    /**
     * An error still proceeds to checkIAP, so that check runs whether or not the recheck
     * succeeded.
     */
    override fun onRecheckError(error: IKSdkBillingErrorCode) {
        IKBillingController.showLogD("reCheckIAP", PurchasesErrorMessage(error))
        IKBillingController.checkIAP(callback, retryOnError)
    }
}
