/*
 * Shows a native ad through the singleton NativeFullScreenController and wraps the caller's data
 * source and full-screen listener in a FullScreenAdCallback. A NOT_VALID_ADS_TO_SHOW error is
 * built up front and passed as errorWhenFail. Because the function is suspend, it must run inside
 * a coroutine, and it resumes after showNativeAd returns.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.FsAdShowListener as LoadAdFSCore32

internal suspend fun showAdFailure(
    placement: String,
    adView: IKWidgetAdViewCore,
    layout: IkmWidgetAdLayout,
    listener: NativeFullEventTracker,
    widgetDetail: IKSdkProdWidgetDetailDto,
    dataSource: FullScreenAdListenerWrapper,
    fsCallback: LoadAdFSCore32
) {
    // The placement, ad view, layout and tracker go both to the controller and into the callback.
    NativeFullScreenController.instance.showNativeAd(
        placement = placement,
        adContainer = adView,
        buttonContainer = layout,
        callback = listener,
        adShowListener = FullScreenAdCallback(
            dataSource,
            fsCallback,
            placement,
            adView,
            layout,
            listener
        ),
        errorWhenFail = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
    )
}
