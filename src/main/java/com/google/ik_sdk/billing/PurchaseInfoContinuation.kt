/*
 * Holds the resume state for BillingProcess.getPurchaseInfo. The suppression lets it extend the
 * stdlib's internal ContinuationImpl. On each resumption it stores the incoming result, sets
 * label's top bit, and calls getPurchaseInfo again with null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.billing

import billing.BillingProcess
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of BillingProcess.getPurchaseInfo
internal class PurchaseInfoContinuation(
    val owner: BillingProcess,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return owner.getPurchaseInfo(null, null, this)
    }
}
