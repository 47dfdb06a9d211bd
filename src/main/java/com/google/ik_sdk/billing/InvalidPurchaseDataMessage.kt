/*
 * Supplies, as a function object, the fixed log text about a purchaseData prefix mismatch.
 */
package com.google.ik_sdk.billing

object InvalidPurchaseDataMessage : () -> String {
    override fun invoke(): String =
        "purchaseData not start with GPA"
}
