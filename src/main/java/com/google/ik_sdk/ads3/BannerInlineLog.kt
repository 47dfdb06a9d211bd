/*
 * A lazy log message telling, through AppUtils.statusLabel, whether an inline banner config
 * exists.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal class BannerInlineLog(private val sdkBannerInline: IKSdkBannerInlineDto?) : () -> String {
	override fun invoke(): String = "sdkBannerInline=${AppUtils.statusLabel(sdkBannerInline != null)}"
}
