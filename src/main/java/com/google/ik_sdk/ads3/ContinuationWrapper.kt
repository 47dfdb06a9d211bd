/*
 * On each resume, stores the incoming result and sets the sign bit of labelFlags. It then calls
 * RemoteConfigHolder.loadRegistry again, passing this same object, and returns whatever that call
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.ads3

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the state machine as being resumed
        labelFlags = labelFlags or Int.MIN_VALUE
        return RemoteConfigHolder.loadRegistry(this)
    }
}
