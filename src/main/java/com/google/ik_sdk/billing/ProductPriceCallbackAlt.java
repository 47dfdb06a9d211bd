/*
 * Turns a product-details lookup into a result posted through IKBillingController. Failure posts
 * an empty result for the listener; success posts the details, the base price and the price raised
 * by percent.
 */
package com.google.ik_sdk.billing;

import com.dortalor.android.sdk.billing.IKBillingController;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;

import app.ads.ResultCallback2;
import app.ads.ResultListener;

public final class ProductPriceCallbackAlt implements ResultCallback2 {

    public final int percent;
    public final ResultListener callback;

    public ProductPriceCallbackAlt(int percent, ResultListener callback) {
        this.percent = percent;
        this.callback = callback;
    }

    @Override
    public final void onError(String message) {
        IKBillingController._access$postResult(IKBillingController.INSTANCE, new EmptyResultCallback(this.callback));
    }

    @Override
    public final void onSuccess(Object result) {
        double dPrice;
        // The payload must be an SdkProductDetails or null.
        SdkProductDetails details = (SdkProductDetails) result;
        if (details != null) {
            dPrice = details.getPriceValue();
        } else {
            // With no details, the base price and the raised price are both 0.
            dPrice = 0.0;
        }
        PriceResultCallback itemResult = new PriceResultCallback(
                this.callback,
                details,
                dPrice,
                (((this.percent / 100.0f) * dPrice) + dPrice)
        );
        IKBillingController._access$postResult(IKBillingController.INSTANCE, itemResult);
    }
}
