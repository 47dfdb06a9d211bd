package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Outcome of a consume or owned-purchase step of BillingProcess. */
interface PurchaseListener {
    fun onPurchaseSuccess(info: PurchaseInfo?): Unit = onPurchaseVerified(info)
    fun onPurchaseError(error: IKSdkBillingErrorCode): Unit = onPurchaseFailed(error)

    /** The same outcome under the older names; a listener overrides one name of each pair. */
    fun onPurchaseVerified(purchase: PurchaseInfo?): Unit = onPurchaseSuccess(purchase)
    fun onPurchaseFailed(errorCode: IKSdkBillingErrorCode): Unit = onPurchaseError(errorCode)
}
