/*
 * Receives billing events: setup done, purchase history restored, a purchase, errors and whether
 * billing data was saved. Unlike BillingListener, the purchase callback also passes a nullable
 * extraData string after key and pulicKey.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BillingExtrasListener {
    void onBillingInitialized();
    void onPurchaseHistoryRestored();
    void onProductPurchased(@NotNull String key, @Nullable String pulicKey, @Nullable String extraData);
    void onBillingError(@NotNull IKBillingError error);
    void onBillingDataSave(boolean isSaveSuccess);
}
