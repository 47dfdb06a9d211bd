/*
 * Receives a product-details lookup result and posts the matching runner to IKBillingController.
 * An error posts an empty-result runner for the listener; success posts the details, the base
 * price and that price raised by percent.
 */
package com.google.ik_sdk.billing;

import com.dortalor.android.sdk.billing.IKBillingController;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;

import app.ads.ResultCallback2;
import app.ads.ResultListener;

public final class ProductPriceCallback implements ResultCallback2 {

    public final int percent;
    public final ResultListener callback;

    public ProductPriceCallback(int percent, ResultListener callback) {
        this.percent = percent;
        this.callback = callback;
    }

    @Override
    public final void onError(String node) {
        IKBillingController._access$postResult(IKBillingController.INSTANCE, new EmptyResultCallbackRunner(this.callback));
    }

    @Override
    public final void onSuccess(Object node) {
        double priceValue;
        // The result is expected to be an SdkProductDetails or null.
        SdkProductDetails productDetails = (SdkProductDetails) node;

        if (productDetails != null) {
            priceValue = productDetails.getPriceValue();
        } else {
            // Missing details give a base price of 0, so both prices passed on are 0.
            priceValue = 0.0;
        }

        ProductPriceCallbackLambda result = new ProductPriceCallbackLambda(
                this.callback,
                productDetails,
                priceValue,
                (((this.percent / 100.0f) * priceValue) + priceValue)
        );

        IKBillingController._access$postResult(IKBillingController.INSTANCE, result);
    }
}
