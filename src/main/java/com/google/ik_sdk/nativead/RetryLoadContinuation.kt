/*
 * Saved state of a suspended collectPriorityAds call, with its retried flag and ads list; on
 * resume it stores the outcome and calls collectPriorityAds on the same loader with itself,
 * continuing from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryLoadContinuation(
	val loader: AdShowManager,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var retried: Boolean = false
	var ads: ArrayList<IKSdkBaseLoadedAd>? = null
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// sign bit marks this call as a resumption
		label = label or Int.MIN_VALUE
		return loader.collectPriorityAds(false, this)
	}
}
