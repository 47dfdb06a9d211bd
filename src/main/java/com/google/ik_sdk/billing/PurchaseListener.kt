package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Outcome of a consume or owned-purchase step of BillingProcess. */
interface PurchaseListener {
    fun onPurchaseSuccess(info: PurchaseInfo)
    fun onPurchaseError(error: IKSdkBillingErrorCode)
}
