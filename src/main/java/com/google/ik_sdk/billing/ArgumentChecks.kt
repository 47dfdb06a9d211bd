package com.google.ik_sdk.billing

/**
 * Argument checks for billing setup.
 */
object ArgumentChecks {
    @JvmStatic
    fun isBlankAfterCheck(
        appId: kotlin.String,
        publicKey: kotlin.String,
        app: kotlin.String,
        activeKey: kotlin.String,
        adapter: kotlin.String
    ): Boolean {
        // Only adapter decides the result: true when it is empty or whitespace.
        return adapter.isBlank()
    }

    /** The check under the name the reward show listener (RewardAdListener2) calls. */
    @JvmStatic
    fun applyArgChecks(appId: kotlin.String, publicKey: kotlin.String, app: kotlin.String, activeKey: kotlin.String, adapter: kotlin.String): Boolean =
        isBlankAfterCheck(appId, publicKey, app, activeKey, adapter)

    /** The check under the name the purchase-revenue callback (PurchaseTracker) calls. */
    @JvmStatic
    fun shouldSkipTracking(appId: kotlin.String, publicKey: kotlin.String, app: kotlin.String, activeKey: kotlin.String, adapter: kotlin.String): Boolean =
        isBlankAfterCheck(appId, publicKey, app, activeKey, adapter)
}
