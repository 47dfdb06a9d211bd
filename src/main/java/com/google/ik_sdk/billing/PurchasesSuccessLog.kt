/*
 * Singleton supplier of a fixed log line for purchase success.
 */
package com.google.ik_sdk.billing

object PurchasesSuccessLog : () -> String {
    override fun invoke(): String = "onPurchasesSuccess"
}
