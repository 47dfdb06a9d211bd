/*
 * Builds a show-failure log line that pairs the screen id with the NO_SCREEN_ID_AD code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailNoScreenIdAdLog(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen = $screenId, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}
