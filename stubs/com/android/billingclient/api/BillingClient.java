// Stand-in for Play Billing's BillingClient (com.android.billingclient.api), cut to the three calls the app's
// BillingManager makes: the store's products, the purchase flow and the user's owned purchases. There is no Play
// store here: it offers no product, a purchase flow charges nothing and returns no purchase, and the user owns none.
// Only a test's own call (addProductForTest / addPurchaseForTest) gives the store a product or the user a purchase.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    /** For tests only: a product the store offers from now on. */
    public static void addProductForTest(ProductDetails product) {
        products.add(product);
    }

    /** For tests only: a purchase the user owns from now on (the one way to be paid). */
    public static void addPurchaseForTest(Purchase purchase) {
        purchases.add(purchase);
    }

    /** The offered products whose ids are asked for. */
    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails product : products) {
            if (productIds.contains(product.getProductId())) found.add(product);
        }
        return found;
    }

    /** The purchases the user owns. */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /** No store shows a payment screen here, so nothing is bought: no purchase comes back. */
    public Purchase launchBillingFlow(Activity activity, ProductDetails productDetails, String offerToken) {
        // Always null in this stub; Play Billing's launchBillingFlow takes BillingFlowParams and
        // returns a BillingResult, with purchases delivered later to a listener.
        return null;
    }
}
