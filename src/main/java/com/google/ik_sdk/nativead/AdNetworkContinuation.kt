/*
 * Saved state of a suspended AdShowManager.collectNetworkAds call, with the ads list and network
 * it holds across the suspension; on resume it stores the outcome and calls collectNetworkAds
 * again, passing itself, so the call picks up at its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdNetworkContinuation(
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var ads: ArrayList<IKSdkBaseLoadedAd>? = null
	var network: AdNetwork? = null
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// sign bit marks this call as a resumption
		label = label or Int.MIN_VALUE
		return AdShowManager.collectNetworkAds(false, null, null, 0, this)
	}
}
