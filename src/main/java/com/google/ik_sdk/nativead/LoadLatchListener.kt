package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets the outcome before counting down, so a thread released from await reads the final value.
 */
class LoadLatchListener(
	private val success: AtomicBoolean,
	private val latch: CountDownLatch
) : AdLoadListener {

	override fun onAdLoadFail(error: IKAdError) {
		success.set(false)
		latch.countDown()
	}

	override fun onAdLoaded() {
		success.set(true)
		latch.countDown()
	}
}

/** The listener under the name the full-screen load (nativeLoadCoroutine) builds it. */
typealias InterAdsCallbackWrapper = LoadLatchListener
