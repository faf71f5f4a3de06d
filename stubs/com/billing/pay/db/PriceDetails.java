// Stand-in for the billing wrapper's PriceDetails (com.billing.pay.db): the formatted price of a product
// (e.g. "$1.99"), read by the app as the field price.
package com.billing.pay.db;

public class PriceDetails {

    public String price;

    public PriceDetails(String price) {
        this.price = price;
    }
}
