/*
 * Deferred action that reports a product's display price, plus a second formatted price, to a
 * result listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import app.ads.ResultListener

class PriceResultCallback(
    private val callback: ResultListener?,
    private val details: SdkProductDetails?,
    private val price: Double,
    private val priceAlt: Double
) : () -> Unit {
    override fun invoke() {
        // The store's price text wins. Without details or price text, the code falls back to the
        // formatted price, a space and the currency. For example, price 4.99 with currency USD
        // gives formatValue(4.99) followed by " USD". Null details leave a trailing space.
        callback?.let { listener ->
            val priceText = details?.priceText
                ?: "${IKBillingController.formatValue(price)} ${details?.currency.orEmpty()}"
            listener.onResult(priceText, IKBillingController.formatValue(priceAlt))
        }
    }
}
