/*
 * Lazily formats a billing-failure log from two shared boolean refs, read at invoke time, and from
 * whether the result list is non-empty.
 */
package com.google.ik_sdk.billing

import kotlin.jvm.internal.Ref

internal class BillingFailStateLog(
    private val subscribedState: Ref.BooleanRef,
    private val purchasedState: Ref.BooleanRef,
    private val resultList: List<*>
) : () -> String {
    override fun invoke(): String = " onBillingFail_ isSubscribedAds=" + subscribedState.element + ", isPurScribedAds=" + purchasedState.element + ", resultList=" + resultList.isEmpty().not()
}
