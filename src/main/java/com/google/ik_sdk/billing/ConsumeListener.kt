/*
 * Carries the end of a purchase consume back to its caller: the purchase, possibly null, or a
 * billing error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Outcome of BillingProcess.consumePurchaseAsync. */
interface ConsumeListener {
    fun onConsumeSuccess(purchaseInfo: PurchaseInfo?)
    fun onConsumeError(code: IKSdkBillingErrorCode)
}
