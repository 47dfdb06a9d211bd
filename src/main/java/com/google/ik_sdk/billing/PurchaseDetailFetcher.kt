/*
 * Requests purchase details for one productId from IKBillingController, passing attempt and
 * callback through ProductPriceCallbackAlt.
 */
package com.google.ik_sdk.billing

import app.ads.ResultListener
import com.dortalor.android.sdk.billing.IKBillingController

class PurchaseDetailFetcher(private val productId: String, private val attempt: Int, private val callback: ResultListener) {

    fun fetch() {
        IKBillingController.getPurchaseDetail(
            productId,
            ProductPriceCallbackAlt(attempt, callback)
        )
    }
}
