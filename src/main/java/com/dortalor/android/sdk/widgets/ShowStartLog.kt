/*
 * Builds the show-start log line from the screen id and the dto's adFormat. adFormat is read again
 * on each call.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class ShowStartLog(
    private val screenId: String,
    private val dto: IKSdkProdWidgetDetailDto
) : () -> String {
    override fun invoke(): String = "screen = $screenId, start show adFormat: ${dto.adFormat}"
}
