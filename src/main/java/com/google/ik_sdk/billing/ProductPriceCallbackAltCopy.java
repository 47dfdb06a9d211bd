/*
 * Handles a product-details lookup result by posting a runner through IKBillingController. On
 * error, an empty-result runner for the listener is posted; on success, one carrying the details,
 * the base price and the percent-adjusted price.
 */
package com.google.ik_sdk.billing;

import com.dortalor.android.sdk.billing.IKBillingController;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;

import app.ads.ResultCallback2;
import app.ads.ResultListener;

public final class ProductPriceCallbackAltCopy implements ResultCallback2 {

    public final int percent;
    public final ResultListener callback;

    public ProductPriceCallbackAltCopy(int percent, ResultListener callback) {
        this.percent = percent;
        this.callback = callback;
    }

    @Override
    public final void onError(String message) {
        IKBillingController._access$postResult(IKBillingController.INSTANCE, new EmptyResultCallback2(this.callback));
    }

    @Override
    public final void onSuccess(Object result) {
        double dPrice;
        // The result is cast, so it must be an SdkProductDetails or null.
        SdkProductDetails details = (SdkProductDetails) result;
        if (details != null) {
            dPrice = details.getPriceValue();
        } else {
            // A null result gives a base price of 0, so the adjusted price is 0 as well.
            dPrice = 0.0;
        }
        PriceResultCallback2 itemResult = new PriceResultCallback2(
                this.callback,
                details,
                dPrice,
                (((this.percent / 100.0f) * dPrice) + dPrice)
        );
        IKBillingController._access$postResult(IKBillingController.INSTANCE, itemResult);
    }
}
