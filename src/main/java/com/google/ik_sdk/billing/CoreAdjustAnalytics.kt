package com.google.ik_sdk.billing

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.storage.setBillString
import com.google.ik_sdk.tracking.AdjustEventLambda
import org.json.JSONObject

/**
 * The Adjust side of a tracked purchase (BillingPurchaseHandler.trackingIAP): the purchase event
 * under the app's Adjust purchase token, and the record of what was tracked, kept in the billing
 * preferences under the order id.
 */
internal object CoreAdjustAnalytics {
    /** The app's Adjust event token for purchases ("token_purchase" of its Adjust config); blank sends no event. */
    fun purchaseEventToken(): String = app.config.DefaultConfig.INSTANCE.adjustConfig["token_purchase"].orEmpty()

    /** Sends the purchase event of [productId]'s order; none before the app has a context or without a token. */
    fun onBilling(context: Context?, productId: String, orderId: String?, isPurchased: Boolean) {
        val token = purchaseEventToken()
        if (context == null || token.isBlank()) return
        val event = AdjustEvent(token)
        event.addCallbackParameter("product_id", productId)
        event.addCallbackParameter("order_id", orderId.orEmpty())
        event.addCallbackParameter("is_purchased", isPurchased.toString())
        Adjust.trackEvent(event)
        SdkLogger.log(3, "_dn", "BillingHelper", true, AdjustEventLambda(event)::invoke)
    }

    /** Keeps the tracked purchase ([type] "inapp" or "purchase"), the premium state and the launch's payload under its order id. */
    fun saveLogResult(type: String, orderId: String?, purchaseInfo: PurchaseInfo, isPurchased: Boolean, customPayload: String?) {
        val record = JSONObject()
            .put("type", type)
            .put("order_id", orderId.orEmpty())
            .put("purchase", purchaseInfo.responseData.orEmpty())
            .put("is_purchased", isPurchased)
            .put("custom_payload", customPayload.orEmpty())
        setBillString("sdk_iap_log_${orderId.orEmpty()}", record.toString())
    }
}
