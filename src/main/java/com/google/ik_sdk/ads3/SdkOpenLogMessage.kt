/*
 * Builds the sdkOpen log text, whose status label shows whether an open-ad DTO was present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class SdkOpenLogMessage(private val dto: IKSdkOpenDto?) : () -> String {

    override fun invoke(): String {
        return "sdkOpen=${AppUtils.statusLabel(dto != null)}"
    }
}
