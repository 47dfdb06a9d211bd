/*
 * Reports a purchase as verified with its PurchaseInfo, or as failed with a billing error code.
 */
package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface PurchaseCallback {
    void onPurchaseVerified(PurchaseInfo purchaseInfo, String s);
    void onPurchaseFailed(String s, IKSdkBillingErrorCode ikSdkBillingErrorCode);
}
