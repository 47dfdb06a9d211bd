/*
 * Extends PurchaseListener, declaring its three callbacks again unchanged, and adds a callback
 * that carries the purchase's detailed record.
 */
package app.ads;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PurchaseResultListener extends PurchaseListener {

    @Override
    void onBillingFail(@NotNull String purchaseId, @NotNull IKBillingError error);

    @Override
    void onBillingSuccess(@NotNull String purchaseId);

    @Override
    void onProductAlreadyPurchased(@NotNull String purchaseId);

    /**
     * Unlike onBillingSuccess, which gets only the id, this callback receives the full
     * PurchaseInfo, which may be null.
     */
    void onPurchaseSuccess(@Nullable PurchaseInfo info);
}
