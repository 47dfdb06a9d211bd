package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The backup preload's failure line, the counterpart of PreloadBackupLoadedLogMessage (both native preload adapters log it). */
internal class LoadAdFailLogMessage(private val error: IKAdError) : () -> Any {
    override fun invoke(): Any = "preloadAd_ loadBackupAd_ onAdLoadFail_ $error"
}
