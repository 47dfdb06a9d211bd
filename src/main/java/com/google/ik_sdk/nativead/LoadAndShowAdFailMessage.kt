/*
 * Log message lambda for a failed load-and-show that embeds the error's string form.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadAndShowAdFailMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd_ onAdShowFail_ $error"
    }
}
