/*
 * Delivers the main and alternate price strings to a ResultListener, and does nothing when the
 * callback is null.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import app.ads.ResultListener

internal class ProductPriceCallbackLambda(
    private val callback: ResultListener?,
    private val details: SdkProductDetails?,
    private val price: Double,
    private val altPrice: Double,
) : () -> Unit {

    override fun invoke() {
        if (callback != null) {
            // The product's own priceText wins; otherwise the formatted price plus currency is
            // used, so null details gives the formatted number followed by a trailing space.
            val priceText = details?.priceText
                ?: ("${IKBillingController.formatValue(price)} ${details?.currency ?: ""}")

            val altPriceText = IKBillingController.formatValue(altPrice)

            callback.onResult(priceText, altPriceText)
        }
    }
}
