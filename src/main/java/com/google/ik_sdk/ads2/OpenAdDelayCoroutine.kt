/*
 * Suspends for the configured close timeout, then lets the activity be closed and swaps the
 * loading view for the content view, so visibility changes only after the wait.
 */
package com.google.ik_sdk.ads2

import android.view.View
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import kotlinx.coroutines.delay

class OpenAdDelayCoroutine(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?,
    private val contentView: View?
) {
    suspend fun run() {
        val repo = AdConfigRepository.getInstance()
        val splashDelay = run {
            val batClose = repo?.getCustomNCLDetail("ik_native_ct_op")
            batClose?.timeOutClose ?: 4000L
        }
        // Clamps the timeout to at least 4000 ms, so a configured 2500 gives 4000 while 6000 stays
        // 6000.
        val delayTime = splashDelay.let { if (it < 4000L) 4000L else it }
        delay(delayTime)
        activity.closeBlocked = false
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}
