/*
 * Builds a backup load-failure log line from the error captured at construction.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import logformat.AdLogger

internal class LoadFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke() = AdLogger.formatError("loadAndShowBackupAd_ onAdLoadFail_ ", error)
}
