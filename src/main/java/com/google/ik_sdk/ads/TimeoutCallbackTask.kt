/*
 * Tells the listener the ad show timed out; a null listener does nothing.
 */
package com.google.ik_sdk.ads

import app.ads.AdsListener

internal class TimeoutCallbackTask(
    private val callback: AdsListener?,
) {
    suspend fun invoke() {
        callback?.onAdsShowTimeout()
    }
}
