/*
 * Log-message supplier reporting a show failure with the error's string form.
 */
package com.google.ik_sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "onAdsShowFail code=$error"
    }
}
