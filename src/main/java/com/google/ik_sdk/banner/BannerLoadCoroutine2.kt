/*
 * Preloads a banner after three guard checks, then runs the real load on the IO dispatcher. Each
 * failed guard makes one onAdLoadFail call with its own error code, logs, and returns. The load
 * block runs only when every guard passes.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads.PreloadBannerCallback
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bannerLoadCoroutine2(
    controller: PreloadBannerCallback,
    adUnitId: String
) {
    // When isPremium returns false, the preload ends here with USER_PREMIUM.
    if (!PremiumChecker.isPremium()) {
        controller.onAdLoadFail(
            IKAdError(IKSdkErrorCode.USER_PREMIUM)
        )
        SdkLogger.logDebug("BannerController", PreloadFailLog2)
        return
    }

    val context = IKSdkApplication.instance?.applicationContext ?: run {
        controller.onAdLoadFail(
            IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        )
        SdkLogger.logDebug("BannerController", PreloadContextNotValidMessage)
        return
    }

    // The adapter list is read only after this call returns.
    AdServiceLocator.prefetchAdapters()

    val adapters = AdServiceLocator.bannerConfig?.adapters

    // A null config and an empty adapter list both end with NO_SCREEN_ID_AD.
    if (adapters.isNullOrEmpty()) {
        controller.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        SdkLogger.logDebug("BannerController", PreloadNoScreenIdMessage)
        return
    }

    // The BannerLoadCoroutine object is the suspend block, and the caller waits until it
    // completes.
    withContext(Dispatchers.IO, BannerLoadCoroutine(adUnitId, controller, context))
}
