/*
 * Supplies, on each invoke, the log text for a network load that fails with NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.functions.Function0

internal object LoadAdNoDataFailLog : Function0<Any> {
    override fun invoke() = "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
