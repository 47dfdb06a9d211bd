/*
 * Builds a show-failure log line that pairs the screen id with the DISABLE_SHOW code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailDisableShowLog(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen = $screenId, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
}
