/*
 * Saved state of a suspended NativeFullScreenController.showNativeAd call, keeping its container,
 * views, listener, callback and any IKAdError across the suspension. On resume it stores the
 * outcome and calls showNativeAd on the same controller, passing itself, so that call continues
 * from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.nativead

import android.widget.FrameLayout
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowAdContinuation(
	val loader: NativeFullScreenController,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var request: Any? = null
	var container: FrameLayout? = null
	var adUnit: Any? = null
	var adView: Any? = null
	var listener: Any? = null
	var callback: Any? = null
	var result: Any? = null
	var error: IKAdError? = null
	var label = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// sign bit marks this call as a resumption
		label = label or Int.MIN_VALUE
		return loader.showNativeAd(null, null, null, null, null, null, this)
	}
}
