/*
 * Preloads an inline banner through the same three guards, each reporting one onAdLoadFail and
 * returning. The real load then runs on the IO dispatcher. Unlike the plain banner preload, each
 * guard here logs before calling the listener.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads.PreloadBannerListener
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun inlineBannerLoadCoroutine(
    controller: PreloadBannerListener,
    adUnitId: String
) {
    // When isPremium returns false, the preload stops here with USER_PREMIUM.
    if (!PremiumChecker.isPremium()) {
        SdkLogger.logDebug("BannerInlineController_", PreloadUserPremiumMessage)
        controller.onAdLoadFail(
            IKAdError(IKSdkErrorCode.USER_PREMIUM)
        )
        return
    }

    val context = IKSdkApplication.instance?.applicationContext ?: run {
        SdkLogger.logDebug("BannerInlineController_", PreloadContextNotValidLogMessage)
        controller.onAdLoadFail(
            IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        )
        return
    }

    // inlineConfig is read only after initSdk returns.
    BannerInlineController.initSdk()

    val adapters = BannerInlineController.inlineConfig?.adapters

    // A null inline config and an empty adapter list both report NO_DATA_TO_LOAD_AD here, not
    // NO_SCREEN_ID_AD.
    if (adapters.isNullOrEmpty()) {
        SdkLogger.logDebug("BannerInlineController_", PreloadFailMessage)
        controller.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // This call suspends until the BannerInlineLoadCoroutine block finishes on IO.
    withContext(Dispatchers.IO, BannerInlineLoadCoroutine(adUnitId, controller, context))
}
