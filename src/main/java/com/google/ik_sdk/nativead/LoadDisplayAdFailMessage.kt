/*
 * Log message lambda for a display-ad load failure that shows only the error's message text.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadDisplayAdFailMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "loadDisplayAd onAdLoadFail ${error.message}"
    }
}
