/*
 * When invoked, shows a cached AdManager banner in a widget, or reports NOT_VALID_ADS_TO_SHOW to
 * showCallback. The entry comes from getCachedAd(8) and must be an IKSdkBaseLoadedAd whose
 * loadedAd is an AdManagerAdView. Only then is it handed to showLoadedAd together with both
 * listeners.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Lấy banner AdManager từ cache rồi hiển thị vào widget; báo lỗi nếu không có ad hợp lệ.
 */
class ShowAdManagerWidgetCoroutine(
    private val handler: AdManagerAdHandler,
    private val callback: AdEventListener2,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val showCallback: AdShowListener2
) {
    suspend operator fun invoke() {
        // A null cache entry or a null loadedAd leads to the failure branch; a non-null loadedAd
        // of another type makes the cast throw instead.
        val ad = handler.getCachedAd(8) as IKSdkBaseLoadedAd?
        val bannerAd = ad?.loadedAd as AdManagerAdView?
        if (ad != null && bannerAd != null) {
            handler.log("showAd cache1")
            handler.showLoadedAd(
                ad,
                callback,
                "",
                placement,
                adView,
                showCallback
            )
        } else {
            showCallback.onAdShowFail(
                IKAdError(
                    IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
                )
            )
        }
    }
}
