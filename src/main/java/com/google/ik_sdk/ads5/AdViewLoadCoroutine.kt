/*
 * Suspend lambda that starts the banner request on a coroutine scope; loadAd returns at once, and
 * results come back through the AdView's AdListener.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope

internal class AdViewLoadCoroutine(
    private val adView: AdView,
    private val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adView.loadAd(request)
    }
}
