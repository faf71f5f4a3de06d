/*
 * Fills the subscription screen when the product list arrives. The whole list is stored on the
 * activity. The products whose ids are "premium_monthly" and "premium_year" are stored as the
 * monthly and annual products, and their prices are shown next to the period labels passed in at
 * construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.billing.pay.db.PriceDetails;
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySubscribeBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity;

import java.util.List;

public final class SubscriptionQueryCallback implements Observer<List<SubscriptionProduct>> {
    public final SubscribeActivity activity;
    public final String monthStr;
    public final String yearStr;

    @Override
    public final void onChanged(List<SubscriptionProduct> obj) {
        SubscribeActivity activity = this.activity;
        String monthStr = this.monthStr;
        String yearStr = this.yearStr;
        List<SubscriptionProduct> list = obj;
        int i = SubscribeActivity.DEFAULT_VALUE;

        NullChecks.checkNotNullParameter(activity, "this$0");

        NullChecks.checkNotNullParameter(monthStr, "$monthStr");
        NullChecks.checkNotNullParameter(yearStr, "$yearStr");

        // Called even for a null list; in that case nothing else below runs.
        activity.setSubscriptionProducts(list);
        if (list != null) {
            for (SubscriptionProduct subscriptionProduct : list) {

                // Matching on productId is exact, and products with any other id are left only in
                // the full list.
                if (TextUtils.equals(subscriptionProduct.productId,"premium_monthly")) {
                    activity.setMonthlyProduct(subscriptionProduct);
                    PriceDetails priceDetail = subscriptionProduct.getPriceDetails();
                    // The product is recorded even without price details; only the price label
                    // update is skipped.
                    if (priceDetail == null) {
                        continue;
                    } else {
                        NullChecks.checkNotNullExpressionValue(priceDetail, "priceDetail");
                        // A null price leaves the current monthly label text unchanged.
                        if (priceDetail.price == null) {
                        } else {
                            ((ActivitySubscribeBinding) activity.getBinding()).monthPrice.setText(priceDetail.price + ' ' + monthStr);
                        }
                    }
                } else {
                    // The annual product gets the same handling, but its price is written to
                    // yearPrice with yearStr.
                    if (TextUtils.equals(subscriptionProduct.productId, "premium_year")) {
                        activity.setAnnualProduct(subscriptionProduct);
                        PriceDetails priceDetail = subscriptionProduct.getPriceDetails();
                        if (priceDetail == null) {
                            continue;
                        } else {
                            NullChecks.checkNotNullExpressionValue(priceDetail, "priceDetail");
                            if (priceDetail.price == null) {
                            } else {
                                ((ActivitySubscribeBinding) activity.getBinding()).yearPrice.setText(priceDetail.price + ' ' + yearStr);
                            }
                        }
                    }
                }
            }
        }
    }

    public SubscriptionQueryCallback(SubscribeActivity subscribeActivity, String monthStr, String yearStr) {
        this.activity = subscribeActivity;
        this.monthStr = monthStr;
        this.yearStr = yearStr;
    }
}
