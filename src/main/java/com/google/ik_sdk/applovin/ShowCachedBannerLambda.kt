/*
 * Shows a cached MAX banner inside an IKWidgetAdViewCore as a suspendable coroutine body. It waits
 * for the owner's cached ad, then either reports NOT_VALID_ADS_TO_SHOW to the callback or hands
 * the ad to the owner's showLoadedAd along with the listener holder and placement. The scope
 * argument is unused.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

internal class ShowCachedBannerLambda(
    private val owner: AdLoadManager,
    private val listenerHolder: AdEventListener2,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val callback: AdShowListener2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = owner.awaitCachedAd(8)

        // Only a null resource or a null loaded ad counts as missing; the show callback gets the
        // failure, not the listener holder.
        if (resource == null || (resource.loadedAd as MaxAdView?) == null) {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        } else {
            owner.logMessage("showAd cache1")
            owner.showLoadedAd(resource, listenerHolder, "", placement, adView, callback)
        }
    }
}
