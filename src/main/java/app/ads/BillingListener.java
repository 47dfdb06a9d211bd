/*
 * Receives billing lifecycle events: setup done, purchase history restored, a purchase given by a
 * non-null key and nullable pulicKey, billing errors, and whether saving billing data succeeded.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BillingListener {


    void onBillingInitialized();


    void onPurchaseHistoryRestored();


    void onProductPurchased(@NotNull String key, @Nullable String pulicKey);


    void onBillingError(@NotNull IKBillingError error);

    void onBillingDataSave(boolean isSaveSuccess);
}
