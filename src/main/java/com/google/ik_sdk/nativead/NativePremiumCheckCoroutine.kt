/*
 * Runs the same three guards as nativeLoadPremium, but for NativeAdController and a
 * PreloadNativeAdListener: premium status, then application context, then adapters in
 * NativeAdController.baseDto. Each failed guard logs, reports its own error code once and ends the
 * call. When all guards pass, loadBackupAds runs on Dispatchers.IO with the unit id, listener and
 * context.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads.PreloadNativeAdListener
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.nativePremiumCheck(callback: PreloadNativeAdListener, adUnitId: String) {
    if (!PremiumChecker.canLoadAd()) {
        SdkLogger.logDebug("IKNativeController_", PreloadUserPremiumMessage)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    val app = IKSdkApplication.instance
    val context = WeakReference<Context>(app?.applicationContext).get()
    if (context == null) {
        SdkLogger.logDebug("IKNativeController_", PreloadContextInvalidMessage)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    // The loadNativeAd call comes before the adapter check, which reads NativeAdController.baseDto
    // after it.
    NativeAdController.loadNativeAd()

    val adapters = NativeAdController.baseDto?.adapters
    if (adapters.isNullOrEmpty()) {
        SdkLogger.logDebug("IKNativeController_", PreloadNoDataMessage)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    withContext(Dispatchers.IO) {
        loadBackupAds(adUnitId, callback, context)
    }
}
