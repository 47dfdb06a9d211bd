/*
 * Formats a log line pairing a fixed prefix with the NO_DATA_TO_LOAD_AD code; invoke and message
 * return the same text.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

internal object LogLoadAdForNetwork : Function0<Any> {
    @JvmStatic
    fun message(): String =
        AdLogger.formatCode("loadAdForNetwork_ onAdShowFail_ ", IKSdkErrorCode.NO_DATA_TO_LOAD_AD)

    override fun invoke(): Any = message()
}
