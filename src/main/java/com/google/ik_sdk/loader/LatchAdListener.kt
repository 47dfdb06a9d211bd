package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.listener.AdLoadListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/** AdLoadListener dùng CountDownLatch để unblock khi load xong; đánh dấu loaded khi thành công hoặc READY_CURRENT_AD. */
class LatchAdListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoaded() {
        loaded.set(true)
        latch.countDown()
    }

    /**
     * Only READY_CURRENT_AD sets loaded; other errors leave it unchanged.
     */
    override fun onAdLoadFail(error: IKAdError) {
        when (error.code) {
            IKSdkErrorCode.READY_CURRENT_AD.code -> {
                loaded.set(true)
            }

            else -> {
                // Noop
            }
        }
        // Counts down on every outcome so a waiting thread is never left blocked after a failure.
        latch.countDown()
    }
}
