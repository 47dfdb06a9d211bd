/*
 * Wraps a product query result as a no-argument action that can be invoked later.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import app.ads.ResultCallback2

/**
 * Passes the first product of the list, or null, to the callback.
 */
internal class SuccessProductCallback(
    private val callback: ResultCallback2?,
    private val productList: List<SdkProductDetails>?
) : () -> Unit {
    override fun invoke() {
        // A null callback makes invoke do nothing.
        if (callback != null) {
            var productDetail: SdkProductDetails? = null
            val it: List<SdkProductDetails>? = productList
            if (it != null) {
                // An empty list also gives null here, so both [] and null reach onSuccess as null;
                // for [a, b] only a is passed.
                productDetail = it.firstOrNull()
            }
            callback.onSuccess(productDetail)
        }
    }
}
