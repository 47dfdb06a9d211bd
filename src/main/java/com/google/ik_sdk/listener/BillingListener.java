/*
 * Declares billing callbacks: setup finished, history restored, a product purchased, an error with
 * its code and cause, and whether data was saved.
 */
package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface BillingListener {
    void onBillingInitialized();
    void onPurchaseHistoryRestored();
    void onPurchaseSuccess(String productId, PurchaseInfo purchaseInfo);
    void onBillingError(IKSdkBillingErrorCode errorCode, Throwable throwable);
    void onBillingDataSave(boolean success);
}
