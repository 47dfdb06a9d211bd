/*
 * Adapts an AppOpenShowWrapper to the AdShowListener interface by forwarding each callback
 * unchanged, including the suspending awaitAdResult with its show priority.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class DelegatingAdListener(
    private val delegate: AppOpenShowWrapper
) : AdShowListener {
    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }

    override fun onAdProgress(progress: Int) {
        delegate.onAdProgress(progress)
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
    }

    /**
     * The caller stays suspended for as long as the wrapper's own awaitAdResult does.
     */
    override suspend fun awaitAdResult(showPriority: Int) {
        delegate.awaitAdResult(showPriority)
    }
}
