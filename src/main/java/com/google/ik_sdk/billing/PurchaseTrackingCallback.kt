/*
 * Receives product details from a ResultCallback2 lookup and reports the given purchase to Adjust
 * as a Play Store subscription. Progress and errors are logged through the owning
 * BillingController.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import java.util.Locale

/**
 * Tracks successful purchases via Adjust SDK.
 */
internal class PurchaseTrackingCallback(
    private val owner: BillingController,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) : ResultCallback2 {
    override fun onSuccess(productDetails: Any?) {
        // The details may be null, in which case the defaults below are used.
        val detailsProduct = productDetails as SdkProductDetails?
        owner.showLogD("trackingIAP", { "start" })

        val priceLong = detailsProduct?.priceLong ?: 0L
        // Missing details give a price of 0 and the currency USD, and the currency code is
        // uppercased before sending.
        val currencyCode = detailsProduct?.currency ?: "USD"

        val subscription = AdjustPlayStoreSubscription(
            priceLong,
            currencyCode.uppercase(Locale.ROOT),
            productId,
            purchaseInfo.purchaseData?.orderId ?: "",
            purchaseInfo.signature ?: "",
            purchaseInfo.purchaseData?.purchaseToken ?: ""
        )
        // Missing purchase data leaves the order ID and token empty and sets the purchase time to
        // 0.
        subscription.setPurchaseTime(purchaseInfo.purchaseData?.purchaseTime?.time ?: 0L)
        Adjust.trackPlayStoreSubscription(subscription)
    }

    override fun onError(error: String?) {
        owner.showLogD("trackingIAP", { "error: $error" })
    }
}
