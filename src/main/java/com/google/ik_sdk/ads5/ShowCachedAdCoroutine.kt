/*
 * Shows a banner from cache on an inline widget. It asks the data store for a cached ad. If that
 * entry holds an AdView, it is passed with the placement and tracker to showLoadedAd; otherwise
 * NOT_VALID_ADS_TO_SHOW is reported to the show listener. Nothing is loaded here, so an empty
 * cache always ends in failure.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

internal class ShowCachedAdCoroutine(
    private val manager: AdDataStore,
    private val displayParams: BannerInlineEventTracker,
    private val placement: String,
    private val widget: IKWidgetAdViewCore,
    private val showListener: InlineBannerListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cachedAd: IKSdkBaseLoadedAd? = manager.getCachedAd(8)
        // A missing cache entry and an entry whose loaded ad is null both land in the null branch.
        val loadedAd = cachedAd?.loadedAd as AdView?

        when (loadedAd) {
            null -> showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            else -> run {
                manager.log("showAd cache1")
                manager.showLoadedAd(
                    cachedAd,
                    displayParams,
                    "",
                    placement,
                    widget,
                    showListener
                )
            }
        }
    }
}
