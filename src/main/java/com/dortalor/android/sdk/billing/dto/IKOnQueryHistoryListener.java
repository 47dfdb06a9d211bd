/*
 * Callback for a purchase-history query that receives either the non-null list of Purchase records
 * or an IKBillingError.
 */
package com.dortalor.android.sdk.billing.dto;

import com.android.billingclient.api.Purchase;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IKOnQueryHistoryListener {
    void onSuccess(@NotNull List<Purchase> output);
    void onFailure(@NotNull IKBillingError error);
}
