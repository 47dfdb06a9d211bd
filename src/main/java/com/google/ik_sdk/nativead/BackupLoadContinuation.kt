package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2

/**
 * The show listener of one unit of a load-and-show round: a shown ad and its clicks reach
 * [listener]; a unit that fails to load or show is only logged, since the round goes on with the
 * next unit and reports its own failure when none shows.
 */
class BackupLoadContinuation(private val listener: AdShowListener2) : AdShowListener2 {

    override fun onAdClick() = listener.onAdClick()

    override fun onAdShowed(loadedAd: IKSdkBaseLoadedAd) = listener.onAdShowed(loadedAd)

    override fun onAdShowFail(ikAdError: IKAdError) =
        SdkLogger.logDebug("IKNativeController_") { "loadAndShow unit show failed: $ikAdError" }

    fun onAdLoadFail(error: IKAdError) =
        SdkLogger.logDebug("IKNativeController_") { "loadAndShow unit load failed: $error" }
}
