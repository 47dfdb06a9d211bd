/*
 * Builds a log line saying whether a native-ad DTO is present, formatted by AppUtils.toLogText.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

internal class SdkNativeLogMessage(val dto: IKSdkNativeDto?) : () -> String {
    override fun invoke(): String = "sdkNative=" + AppUtils.toLogText(dto != null)
}
