// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api): a product id with its subscription
// offers, each known by its offer token. Nothing in the stand-in queries the store; only a test's own call makes one.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {

    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Public in this stub; in Play Billing, ProductDetails has no public constructor and comes
     * only from a product details query.
     */
    public ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken) {
            this(offerToken, new PricingPhases(new java.util.ArrayList<PricingPhase>()));
        }

        public SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The price steps of an offer (e.g. a trial, then the regular price). */
    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        public PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;

        /**
         * Only the display price here; Play Billing's PricingPhase also gives micros, currency,
         * billing period and cycle count.
         */
        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        /** The price as shown to the user, e.g. "$1.99". */
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
