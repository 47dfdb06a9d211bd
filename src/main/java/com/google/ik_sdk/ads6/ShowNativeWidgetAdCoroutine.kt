/*
 * Shows a native ad already held in an AdObjectHolder, without consulting the cache, and runs
 * synchronously through invoke(). A valid holder object goes to showLoadedAd with the layout, the
 * view and the wrapped show callback. Otherwise the failure is reported twice. The event callback
 * gets onAdFailed, tagged with getAdUnitId() and the placement. The inner callback of the
 * ShowAdCallbackWrapper gets a show failure.
 */
package com.google.ik_sdk.ads6

import adobject.AdObjectHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.nativead.ShowAdCallbackWrapper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Hiển thị native ad đã tải sẵn trong holder; nếu không hợp lệ thì báo lỗi cho cả callback và showCallback.
 */
class ShowNativeWidgetAdCoroutine(
    private val handler: AdManagerAdapter,
    private val adHolder: AdObjectHolder,
    private val callback: AdEventListener2,
    private val placement: String,
    private val showCallback: ShowAdCallbackWrapper,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IkmWidgetAdView
) {
    operator fun invoke() {
        handler.log("showAd pre show")
        // The safe cast turns a holder object of another type into null, which lands in the
        // failure branch.
        val ad = adHolder.getAdObject() as? IKSdkBaseLoadedAd
        val nativeAd = ad?.loadedAd as NativeAd?
        if (ad != null && nativeAd != null) {
            handler.showLoadedAd(ad, callback, "", placement, adLayout, adView, showCallback)
        } else {
            handler.log("showAd pre not valid Ad,loadS 1")
            callback.onAdFailed(handler.getAdUnitId(), placement, "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            showCallback.callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
