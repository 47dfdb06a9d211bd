/*
 * Builds the preload failure log text lazily from the stored error's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}
