/*
 * Turns product-details responses into ResultCallback2 calls, wrapping each outcome as a deferred
 * action passed to IKBillingController.postResult instead of calling the callback directly.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import app.ads.ResultCallback2

class PostingSkuCallback(
    private val callback: ResultCallback2?
) : ProductDetailsListener {
    /**
     * Only the first entry of the list reaches the callback.
     */
    override fun onSkuDetailsResponse(productDetails: List<SdkProductDetails>?) {
        IKBillingController.postResult(
            FirstProductDetailsCallback(
                callback = callback, productDetails = productDetails
            )
        )
    }

    override fun onSkuDetailsError(error: String) {
        IKBillingController.postResult(ErrorCallbackAction(callback, error))
    }
}
