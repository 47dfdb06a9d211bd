/*
 * Extends BillingListener and declares all its callbacks again unchanged. It adds one callback
 * that receives the full purchase info of a completed purchase, which may be null.
 */
package app.ads;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailedBillingListener extends BillingListener {
    @Override
    void onBillingInitialized();
    @Override
    void onPurchaseHistoryRestored();
    /**
     * Overrides the parent's onProductPurchased, because overriding goes by parameter types and
     * ignores the new names. Callers still pass the product key first and the nullable string
     * second.
     */
    @Override
    void onProductPurchased(@NotNull String productId, @Nullable String transactionDetails);
    @Override
    void onBillingError(@NotNull IKBillingError error);
    void onDetailProductPurchased(@Nullable PurchaseInfo purchaseInfo);

    @Override
    void onBillingDataSave(boolean isSaveSuccess);
}
