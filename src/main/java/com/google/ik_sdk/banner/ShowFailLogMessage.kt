/*
 * Builds show-failure log text that starts with the loadAndShowAd prefix and includes the given
 * error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import util.AdLogger

class ShowFailLogMessage(
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return AdLogger.withError("loadAndShowAd_ onAdShowFail_ ", error)
    }
}
