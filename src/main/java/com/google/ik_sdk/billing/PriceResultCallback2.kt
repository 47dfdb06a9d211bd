/*
 * Turns raw prices into display strings and hands both to a ResultListener when invoked.
 */
package com.google.ik_sdk.billing

import app.ads.ResultListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

class PriceResultCallback2(
    val callback: ResultListener?,
    val productDetails: SdkProductDetails?,
    val price: Double,
    val originalPrice: Double,
) : Function0<Unit> {
    override fun invoke() {
        deliverPrices()
    }

    fun deliverPrices() {
        // Without a listener there is nothing to deliver, so no formatting is done.
        val resultCallback = callback ?: return
        // The store's price text wins; only when it is null is the price formatted and followed by
        // a space and the currency, or by an empty string when the currency is null, which leaves
        // a trailing space.
        val formattedPrice = productDetails?.priceText
            ?: "${IKBillingController.formatValue(price)} ${productDetails?.currency.orEmpty()}"
        // The original price is always formatted from the number, with no currency.
        val formattedOriginalPrice = IKBillingController.formatValue(originalPrice)
        resultCallback.onResult(formattedPrice, formattedOriginalPrice)
    }
}
