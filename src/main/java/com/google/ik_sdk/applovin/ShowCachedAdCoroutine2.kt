package com.google.ik_sdk.applovin

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2

/**
 * Shows the best cached MAX native ad of [adapter] in [adLayout]; this never starts a load. Without
 * a cached ad the show fails with NOT_VALID_ADS_TO_SHOW.
 */
internal suspend fun ShowCachedAdCoroutine2(
    adapter: MaxNativeAdapter,
    adsListener: AdEventListener2,
    screen: String,
    adLayout: IkmWidgetAdLayout,
    adView: IKWidgetAdViewCore,
    showAdListener: AdShowListener2
) {
    val cached = adapter.getCachedAd(8)
    if ((cached?.loadedAd as? LoadResult) != null) {
        adapter.showLog("showAd cache1")
        adapter.showLoadedAd(cached, adsListener, "", screen, adLayout, adView, showAdListener)
    } else {
        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
