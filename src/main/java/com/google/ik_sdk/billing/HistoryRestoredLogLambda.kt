/*
 * Singleton that returns the fixed debug message for a restored purchase history.
 */
package com.google.ik_sdk.billing

internal object HistoryRestoredLogLambda : () -> String {
    override fun invoke(): String {
        return "onPurchaseHistoryRestored"
    }
}
