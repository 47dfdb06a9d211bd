/*
 * Lazily produces the failed-preload log line, putting the given error's toString into the
 * message.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadLoadFailMessage(
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ $error"
    }
}
