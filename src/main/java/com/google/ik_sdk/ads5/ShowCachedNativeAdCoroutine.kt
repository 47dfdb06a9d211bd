package com.google.ik_sdk.ads5

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Shows only an already cached native ad; this never starts a load.
 */
internal suspend fun AdMobNativeAdapter.showCachedNativeAdCoroutine(
    listener: AdEventListener2,
    sourceTag: String,
    wrapperLayout: IkmWidgetAdLayout,
    wrapperView: IKWidgetAdViewCore,
    showListener: AdShowListener2
) {
    val cachedRef = this.getCachedAd(8)
    // A missing entry or null ad falls through to failure, and a non-NativeAd object throws on
    // this cast.
    if ((cachedRef?.loadedAd as NativeAd?) != null) {
        this.showLog("showAd cache1")
        this.showLoadedAd(
            loadedAd = cachedRef,
            parentAdListener = listener,
            campaign = "",
            sourceTag = sourceTag,
            widgetLayout = wrapperLayout,
            widgetView = wrapperView,
            listener = showListener
        )
    } else {
        // With no usable cached ad, the caller gets NOT_VALID_ADS_TO_SHOW through the listener.
        showListener.onAdShowFail(
            IKAdError(
                IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            )
        )
    }
}
