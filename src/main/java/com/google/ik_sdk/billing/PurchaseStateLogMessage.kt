/*
 * Builds a log line from a shared BooleanRef, reading its value at call time.
 */
package com.google.ik_sdk.billing

import kotlin.jvm.internal.Ref

class PurchaseStateLogMessage(private val isPurchase: Ref.BooleanRef) : () -> String {
    override fun invoke(): String =
        "start process isPurchase=${isPurchase.element}"
}
