/*
 * Builds, on demand, the log text for a failed preload, with the error's string form appended.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadLoadFailLog(
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String =
        "preloadAd_ onAdLoadFail_ $error"
}
