/*
 * Builds a show-failure log line that pairs the screen id with the VIEW_GROUP_NOT_VISIBLE error
 * code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFailViewGroupNotVisibleLog(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen = $screenId, show fail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}"
}
