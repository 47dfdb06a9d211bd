/*
 * Holds BannerCollapseAd.runCollapse state between suspensions. On resume it stores the result,
 * sets label's high bit as a resume flag, and re-enters runCollapse. Suppressions allow
 * subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BannerControllerContinuation(private val owner2: BannerCollapseAd, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var savedOwner: BannerCollapseAd? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return owner2.runCollapse(this)
    }
}
