/*
 * Holds the state of a suspended RemoteConfigHolder.initialize call: a context, the last result
 * and a label. On resume it stores the result, sets the label's highest bit and re-enters
 * initialize with this object, passing null as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads3

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextContinuation(
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var androidContext: Context? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return RemoteConfigHolder.initialize(null, this)
    }
}
