/*
 * Receives the price lookup for a completed purchase and, when ArgumentChecks allows it, sends a
 * revenue event through AnalyticsSender with product, order, time, type and token parameters. Both
 * the success and error outcomes are logged through the owning BillingController under the
 * trackingIAP tag.
 */
package com.google.ik_sdk.billing

import callbacks.ResultCallback
import com.google.ik_sdk.tracking.AnalyticsSender
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import java.util.HashMap

internal class PurchaseTracker(
    private val owner: BillingController,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
) : ResultCallback<SdkProductDetails?> {
    override fun onSuccess(priceInfo: SdkProductDetails?) {
        owner.showLogD("trackingIAP", AdjustCallbackLog)
        // A missing price or priceLong falls back to 0.0 instead of ending the callback.
        val priceValue = priceInfo?.priceLong?.toDouble() ?: 0.0
        val revenueSourceName = ""
        if (revenueSourceName.isNotBlank()) {
            owner.showLogD("trackingIAP", AdjustSuccessLog)
            val orderId = purchaseInfo.purchaseData?.orderId ?: ""
            val purchaseTime = (purchaseInfo.purchaseData?.purchaseTime?.time ?: 0L).toString()
            val productType = IKProductType.INAPP.value
            // The currency defaults to USD and is upper-cased, so usd becomes USD.
            val currencyCode = (priceInfo?.currency ?: "USD").uppercase()
            val purchaseToken = purchaseInfo.purchaseData?.purchaseToken ?: ""
            if (!ArgumentChecks.shouldSkipTracking(
                    currencyCode,
                    "currencyCode",
                    purchaseToken,
                    "purchaseToken",
                    revenueSourceName
                )
            ) {
                // Any exception from building or sending the event is caught here, so it does not
                // propagate out of onSuccess.
                runCatching {
                    val params = HashMap<String, String>().apply {
                        put("product_id", productId)
                        put("order_id", orderId)
                        put("purchase_time", purchaseTime)
                        put("product_type", productType)
                        put("purchase_token", purchaseToken)
                    }
                    AnalyticsSender.logPurchaseRevenue(priceValue, currencyCode, params)
                }
            }
        }
    }

    /**
     * A failed price lookup is only logged, and no revenue event is sent.
     */
    override fun onError(message: String) {
        owner.showLogD("trackingIAP", AdjustErrorMessage(message))
    }
}
