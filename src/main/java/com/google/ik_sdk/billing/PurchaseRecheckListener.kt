/*
 * Carries the end of an owned-purchases reload to its caller; OwnedPurchasesListener implements it
 * to finish the restore flow.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Outcome of BillingProcess.loadOwnedPurchasesFromGoogleAsync. */
interface PurchaseRecheckListener {
    fun onRecheckSuccess(info: PurchaseInfo?)
    fun onRecheckError(error: IKSdkBillingErrorCode)
}
