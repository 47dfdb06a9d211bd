/*
 * Shows a cached native ad: run() takes getCachedAd(8) from the adapter and checks that it wraps a
 * NativeAd. A usable entry is passed to showLoadedAd together with both the layout and the view.
 * Without one, the show listener gets NOT_VALID_ADS_TO_SHOW and the event callback hears nothing.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Lấy native ad từ cache rồi hiển thị vào layout; báo lỗi nếu không có ad hợp lệ.
 */
class ShowCachedNativeAdLayoutCoroutine(
    private val handler: AdManagerAdapter,
    private val callback: AdEventListener2,
    private val placement: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
    private val showCallback: AdShowListener2
) {
    suspend fun run() {
        val ad = handler.getCachedAd(8) as IKSdkBaseLoadedAd?
        val nativeAd = ad?.loadedAd as NativeAd?
        if (ad != null && nativeAd != null) {
            handler.log("showAd cache1")
            handler.showLoadedAd(ad, callback, "", placement, adLayout, adView, showCallback)
        } else {
            showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
