// Stand-in for Google Play Billing's product details (see BillingClient). No product is found here, so
// none is made; the members are those the code reads.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /**
     * Always null here; Play Billing gives in-app products their offer and null only for
     * subscriptions.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    /** A price as the store formats it, with its amount in micros and its currency. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        private OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class PricingPhases {
        /**
         * Play Billing holds PricingPhase objects here, not one-time offers.
         */
        private final List<OneTimePurchaseOfferDetails> pricingPhaseList;

        private PricingPhases(List<OneTimePurchaseOfferDetails> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<OneTimePurchaseOfferDetails> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        private SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /**
         * Always null here; Play Billing gives each subscription offer its pricing phases.
         */
        public PricingPhases getPricingPhases() {
            return null;
        }
    }
}
