/*
 * Passes only the first product-details entry to an optional ResultCallback2, deferred as a () ->
 * Unit.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class FirstProductDetailsDelivery(
    private val listener: ResultCallback2?,
    private val productDetails: List<SdkProductDetails>?
) : () -> Unit {
    override fun invoke() {
        // A null or empty list yields onSuccess(null).
        listener?.onSuccess(productDetails?.firstOrNull())
    }
}
