/*
 * Lazily builds a log line telling, through AppUtils.statusLabel, whether a banner config was
 * present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

internal class SdkBannerLogMessage(private val dto: IKSdkBannerDto?) : () -> String {
    override fun invoke(): String = "sdkBanner=${AppUtils.statusLabel(dto != null)}"
}
