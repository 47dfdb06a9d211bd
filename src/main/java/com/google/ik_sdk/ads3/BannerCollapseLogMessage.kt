/*
 * Defers building a log line that reports whether a banner-collapse config object exists, using
 * whatever label AppUtils.statusLabel gives for that boolean.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class BannerCollapseLogMessage(
    private val dto: IKSdkBannerCollapseDto?
) : () -> String {

    override fun invoke(): String {
        val status = AppUtils.statusLabel(dto != null)
        return "sdkBannerCl=$status"
    }
}
