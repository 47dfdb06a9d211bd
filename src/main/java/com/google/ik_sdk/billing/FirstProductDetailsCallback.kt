/*
 * Deferred action that hands the callback only the first product details entry, or null when the
 * list is null or empty.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

class FirstProductDetailsCallback(
    private val callback: ResultCallback2?,
    private val productDetails: List<SdkProductDetails>?
) : () -> Unit {
    override fun invoke() {
        callback?.onSuccess(productDetails?.firstOrNull())
    }
}
