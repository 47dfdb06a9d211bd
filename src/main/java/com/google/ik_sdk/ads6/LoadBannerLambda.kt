/*
 * Builds the request when invoked, so changes made to the builder until then are included, and
 * starts the load on the given banner view.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope

internal class LoadBannerLambda(
    private val adView: AdManagerAdView,
    private val requestBuilder: AdManagerAdRequest.Builder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.adView.loadAd(this.requestBuilder.build())
    }
}
