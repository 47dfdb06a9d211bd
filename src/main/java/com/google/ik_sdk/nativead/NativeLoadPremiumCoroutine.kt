/*
 * Guards a native preload for NativeFullScreenController. It checks in order that the user may see
 * ads, that the application context exists, and that the controller's config lists adapters. The
 * first failed check reports USER_PREMIUM, CONTEXT_NOT_VALID or NO_DATA_TO_LOAD_AD once and
 * returns. Only when all checks pass does nativeLoadCoroutine run on Dispatchers.IO.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads.PreloadNativeAdListener2
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.nativeLoadPremium(callback: PreloadNativeAdListener2, adUnitId: String) {
    if (!PremiumChecker.canLoadAd()) {
        SdkLogger.logDebug("IKNativeController_", PreloadUserPremiumMessageAlt)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    val app = IKSdkApplication.instance
    // A null application instance also yields a null context here, so both cases end with
    // CONTEXT_NOT_VALID.
    val context = WeakReference<Context>(app?.applicationContext).get()
    if (context == null) {
        SdkLogger.logDebug("IKNativeController_", PreloadContextInvalidMessageAlt)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    // This runs before baseDto is read, so the adapter check below sees the controller's state
    // after the call.
    NativeFullScreenController.instance.preloadNetworks()

    val adapters = NativeFullScreenController.instance.baseDto?.adapters
    if (adapters.isNullOrEmpty()) {
        SdkLogger.logDebug("IKNativeController_", PreloadNoDataMessageAlt)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // The IO dispatcher keeps the latch wait inside nativeLoadCoroutine off the caller's thread.
    withContext(Dispatchers.IO) {
        nativeLoadCoroutine(adUnitId, callback, context)
    }
}
