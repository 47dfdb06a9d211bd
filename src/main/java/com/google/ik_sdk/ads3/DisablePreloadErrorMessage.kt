/*
 * Supplies a log message made of "error " followed by the DISABLE_PRELOAD error code.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

public object DisablePreloadErrorMessage : () -> String {
    override fun invoke(): String = "error " + IKSdkErrorCode.DISABLE_PRELOAD
}
