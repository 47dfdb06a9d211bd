// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here). No Play Store
// answers here, so nothing is bought: the connection is set up, product queries find no products, a
// purchase flow answers BILLING_UNAVAILABLE, and purchase queries return only the purchases that a test
// adds itself with addOwnedPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store now reports this purchase as owned. */
    public static void addOwnedPurchase(Purchase purchase) {
        synchronized (OWNED) {
            OWNED.add(purchase);
        }
    }

    /** For tests only: forgets the purchases added with addOwnedPurchase. */
    public static void clearOwnedPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No call below checks ready, unlike Play Billing, which answers SERVICE_DISCONNECTED before
     * setup finishes or after endConnection.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        final List<Purchase> owned = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase p : OWNED) if (p.getProductType().equals(params.productType)) owned.add(p);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store here");
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(unavailable, null));
        return unavailable;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (OWNED) {
            for (Purchase p : OWNED) {
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    p.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        final BillingResult r = result(code, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    /** Consuming removes an owned purchase with this token; anything else is not owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean removed;
        synchronized (OWNED) {
            removed = OWNED.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        final BillingResult r = result(removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onConsumeResponse(r, params.purchaseToken));
    }

    /** No optional billing feature is served without a Play Store. */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.FEATURE_NOT_SUPPORTED : BillingResponseCode.SERVICE_DISCONNECTED, feature);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * build never checks that a listener was set, unlike Play Billing, which throws
         * IllegalArgumentException without one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int SERVICE_UNAVAILABLE = 2;
        int USER_CANCELED = 1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
