/*
 * Continuation object for the suspending BillingController.loadHistory: it keeps the owning
 * controller and nullable mutable slots for a controller, lists, a date format and the last
 * result. On resumption invokeSuspend stores the Result, sets the resume flag and calls
 * loadHistory again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.billing

import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HistoryLoadContinuation(
    val owner: BillingController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var source: BillingController? = null

    var items: ArrayList<Any?>? = null

    var results: ArrayList<Any?>? = null

    var dateFormat: SimpleDateFormat? = null

    var pending: ArrayList<Any?>? = null

    var result: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended load
        this.resumeFlags = this.resumeFlags or -2147483648
        // The first two arguments are null on re-entry, so loadHistory has only this continuation
        // to continue from.
        return owner.loadHistory(null, null, this)
    }
}
