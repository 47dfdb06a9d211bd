/*
 * Wraps the callback's show-timeout notification as a no-argument function that can be passed
 * around and run later.
 */
package com.google.ik_sdk.ads3

public class ShowTimeoutAction(
    private val callback: InterstitialCallbackWrapper
) : () -> Unit {
    override fun invoke() {
        callback.onAdsShowTimeout()
    }
}
