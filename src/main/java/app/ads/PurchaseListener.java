/*
 * Reports the result of a purchase, identified by purchaseId: success, failure with a billing
 * error, or that the product was already owned.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import org.jetbrains.annotations.NotNull;

public interface PurchaseListener {

    void onBillingSuccess(@NotNull String purchaseId);


    void onBillingFail(@NotNull String purchaseId, @NotNull IKBillingError error);

    void onProductAlreadyPurchased(@NotNull String purchaseId);

}
