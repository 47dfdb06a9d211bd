package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A load sets the flag before counting down, so a thread released from await reads it; a failure
 * leaves it as it is.
 */
class LoadLatchListener(
	private val success: AtomicBoolean,
	private val latch: CountDownLatch
) : AdLoadListener {

	override fun onAdLoadFail(error: IKAdError) {
		latch.countDown()
	}

	override fun onAdLoaded() {
		success.set(true)
		latch.countDown()
	}
}

/** The listener under the name the full-screen load (nativeLoadCoroutine) builds it. */
typealias InterAdsCallbackWrapper = LoadLatchListener
