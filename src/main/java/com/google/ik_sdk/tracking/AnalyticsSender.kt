package com.google.ik_sdk.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.ads3.IKSdkApplication

/**
 * Sends the SDK's tracking events to Firebase Analytics (through the running application's
 * context). Before the application has started, events are dropped. The excludeAdjust flags are
 * accepted and carry no Adjust event: Adjust gets the ad revenue from the network adapters.
 */
object AnalyticsSender {
    private fun analytics(): FirebaseAnalytics? =
        IKSdkApplication.context()?.let { runCatching { FirebaseAnalytics.getInstance(it) }.getOrNull() }

    fun sendBundle(eventName: String, bundle: Bundle) {
        analytics()?.logEvent(eventName, bundle)
    }

    fun sendEvent(eventName: String, excludeAdjust: Boolean, vararg params: Pair<String, String>) {
        sendBundle(eventName, Bundle().apply { params.forEach { (key, value) -> putString(key, value) } })
    }

    fun track(eventName: String, excludeAdjust: Boolean, vararg params: Pair<String, String>) =
        sendEvent(eventName, excludeAdjust, *params)

    fun logEvent(eventName: String, excludeAdjust: Boolean, vararg params: Pair<String, String>) =
        sendEvent(eventName, excludeAdjust, *params)

    fun logEvent(eventName: String, bundle: Bundle) = sendBundle(eventName, bundle)

    /** The lock screen's form (tracking.EventTracker.trackEvent), which names no Adjust flag. */
    fun trackEvent(eventName: String, vararg params: Pair<String, String>) = sendEvent(eventName, false, *params)

    fun setUserProperty(key: String, value: String) {
        analytics()?.setUserProperty(key, value)
    }

    fun sendPaidImpression(
        eventName: String,
        revenue: Double,
        currency: String?,
        adUnit: String?,
        placement: String?,
        adNetwork: String,
        adFormat: String,
        screen: String,
    ) {
        sendBundle(eventName, Bundle().apply {
            putDouble("value", revenue)
            putString("currency", currency ?: "USD")
            putString("ad_unit_name", adUnit.orEmpty())
            putString("placement", placement.orEmpty())
            putString("ad_source", adNetwork)
            putString("ad_format", adFormat)
            putString("screen", screen)
        })
    }

    fun sendRevenue(value: Double, currency: String, params: HashMap<String, String>) {
        sendBundle("ad_revenue", revenueBundle(value, currency, params))
    }

    fun logPurchaseRevenue(value: Double, currency: String, params: HashMap<String, String>) {
        sendBundle("purchase", revenueBundle(value, currency, params))
    }

    private fun revenueBundle(value: Double, currency: String, params: Map<String, String>) = Bundle().apply {
        putDouble("value", value)
        putString("currency", currency)
        params.forEach { (key, v) -> putString(key, v) }
    }

    /**
     * The claim confirm of [activity] (ads.ClaimConfirmCoroutine, beside the claim loop ads.ClaimRewardsCollector):
     * sends the user's unclaimed Playgap rewards to be claimed, as IKSdkController.showClaimConfirmAdAsync does.
     */
    suspend fun send(activity: android.app.Activity) =
        com.dortalor.android.sdk.IKSdkController.showClaimConfirmAdAsync(activity)
}
