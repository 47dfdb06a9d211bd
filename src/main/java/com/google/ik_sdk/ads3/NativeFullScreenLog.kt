/*
 * Lazy log message stating through AppUtils.statusLabel whether the native full-screen config was
 * parsed as non-null.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto

class NativeFullScreenLog(private val dto: IKSdkNativeFullScreenDto?) : () -> String {
    override fun invoke(): String = "sdkNativeFs=" + AppUtils.statusLabel(dto != null)
}
