package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A load sets the flag before counting down, so a thread waiting on the latch reads it; a failure
 * leaves it as it is.
 */
internal class LoadResultListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoaded() { loaded.set(true); latch.countDown() }
    override fun onAdLoadFail(error: IKAdError) { latch.countDown() }
}
