/*
 * Shows the cached entry fetched with argument 8 when its ad is an AdView, passing an empty
 * campaign. Otherwise it reports NOT_VALID_ADS_TO_SHOW to the show listener.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal suspend fun showCachedAdCoroutine2(
    self: AdDataStore,
    listener: AdEventListener2,
    sourceTag: String,
    wrapperView: IKWidgetAdViewCore,
    showListener: AdShowListener2
) {
    val cachedRef = self.getCachedAd(8)
    // A null entry or a null ad goes to the failure branch. A non-null ad of another type throws
    // ClassCastException instead.
    if ((cachedRef?.loadedAd as AdView?) != null) {
        self.showLog("showAd cache1")
        self.showAd(
            loadedAd = cachedRef,
            parentAdListener = listener,
            campaign = "",
            sourceTag = sourceTag,
            widgetAdView = wrapperView,
            listener = showListener
        )
    } else {
        showListener.onAdShowFail(
            IKAdError(
                IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            )
        )
    }
}
