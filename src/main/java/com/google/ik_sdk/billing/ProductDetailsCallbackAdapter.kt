/*
 * Adapts product-detail results to a ResultCallback, delivering each outcome through
 * IKBillingController.postResult.
 */
package com.google.ik_sdk.billing

import callback.ResultCallback
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

class ProductDetailsCallbackAdapter(private val callback: ResultCallback?) :
    ProductDetailsListener {
    override fun onProductDetailsLoaded(productDetailsList: List<SdkProductDetails>?) {
        IKBillingController.postResult {
            // Only the first item is forwarded. A null or empty list gives onSuccess(null).
            callback?.onSuccess(productDetailsList?.firstOrNull())
        }
    }

    override fun onProductDetailsError(error: String) {
        IKBillingController.postResult {
            callback?.onFail(error)
        }
    }
}
