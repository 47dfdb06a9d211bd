/*
 * Adapts product-detail results to a ResultCallback2 by posting either a success action that
 * carries the list or an error action that carries the message through
 * IKBillingController.postResult, instead of calling the listener directly.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.dortalor.android.sdk.billing.dto.SdkProductDetails as ProductDetails
import com.dortalor.android.sdk.billing.IKBillingController

internal class ProductListCallback(
    private val listener: ResultCallback2,
) : ProductDetailsListener {
    override fun onSuccess(list: List<ProductDetails>) {
        IKBillingController.postResult(SuccessProductCallback(listener, list))
    }

    override fun onError(error: String) {
        IKBillingController.postResult(ErrorCallbackLambda(listener, error))
    }
}
