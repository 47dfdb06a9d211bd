/*
 * Shows the first ad for the "start" screen. Unless firstAdsType is "open", it asks
 * InterstitialAdLauncher.launch(false) and, on true, shows the core interstitial and stops. If
 * not, it falls back to the "start" open-ad detail. A missing detail fails with
 * NO_DATA_TO_LOAD_AD, a disabled one with DISABLE_SHOW, and an enabled one shows the app-open ad.
 * Every path logs under "runningShowFirstAd".
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.google.ik_sdk.interstitial.InterstitialAdLauncher
import com.google.ik_sdk.listener.AdMarker
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto

suspend fun runShowFirstAd(
    activity: Activity,
    showCallback: AdMarker
) {

    // When firstAdsType is "open", the interstitial attempt is skipped entirely and control goes
    // straight to the open-ad detail.
    if (IKSdkController.firstAdsType != "open") {
        val isShowingFirst = InterstitialAdLauncher.launch(
                false
        )
        if (isShowingFirst) {
            IKSdkController.showInterstitialAdCore(
                    activity,
                    "start",
                    true,
                    showCallback
            )
            IKSdkController.showLogSdk(
                    "runningShowFirstAd",
                    ShowInterstitialCoreLog)
            return
        }

    }


    val configRepository = IKSdkController.getAdConfigRepository()
    val startOpenDetail: IKSdkProdOpenDetailDto? = configRepository?.getProdOpenDetail("start")

    // The failure paths require showCallback to be a FirstAdShowCallback. If it is any other
    // AdMarker, the cast throws ClassCastException.
    if (startOpenDetail == null) {
        (showCallback as FirstAdShowCallback).onShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        IKSdkController.showLogSdk(
                "runningShowFirstAd",
                NoDataErrorLog
        )
        return
    }

    // The comparison with true treats a null enable the same as false, so a null enable ends in
    // DISABLE_SHOW.
    if (startOpenDetail.enable == true) {
        IKSdkController.showAppOpenAdCore(
            activity,
            "start",
            showCallback
        )
        IKSdkController.showLogSdk(
                "runningShowFirstAd",
                ShowAppOpenCoreLog
        )
        return
    } else {
        (showCallback as FirstAdShowCallback).onShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        IKSdkController.showLogSdk(
                "runningShowFirstAd",
                LogDisableShowError
        )
        return
    }
}
