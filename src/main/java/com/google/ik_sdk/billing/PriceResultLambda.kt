/*
 * Delivers a product's price text and a formatted alternate price to a ResultListener, and does
 * nothing when the listener is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import app.ads.ResultListener

/** Lambda that formats price and alt-price texts and pushes to callback. */
private class PriceResultLambda(
    private val callback: ResultListener?,
    private val details: SdkProductDetails?,
    private val priceValue: Double,
    private val altPriceValue: Double
) : () -> Unit {
    override operator fun invoke() {
        callback ?: return
        // Prefers the details' own priceText; if details or that text is null, formats priceValue
        // and appends the currency, or nothing when it is absent.
        val priceText = details?.priceText
            ?: "${IKBillingController.formatValue(priceValue)} ${details?.currency.orEmpty()}"
        callback.onResult(priceText, IKBillingController.formatValue(altPriceValue))
    }
}
