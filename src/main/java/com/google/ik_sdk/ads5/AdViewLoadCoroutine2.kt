/*
 * Builds a fresh AdRequest from the held builder each time it is invoked and starts loading it
 * into the given AdView.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

internal class AdViewLoadCoroutine2(private val adView: AdView, private val requestBuilder: AdRequest.Builder) {
    suspend operator fun invoke() {
        adView.loadAd(requestBuilder.build())
    }
}
