/*
 * Records the outcome of a preload for a caller that waits on a latch. A successful load sets the
 * shared flag, and either outcome counts the latch down once.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.core.SdkLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class BannerLoadListener(
    private val loadedFlag: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoaded() {
        SdkLogger.logDebug("BannerController", PreloadLoadedLog)
        // The flag is set before countDown, so a thread released from await already sees it as
        // true.
        loadedFlag.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.logDebug("BannerController", PreloadFailLog(error))
        latch.countDown()
    }
}
