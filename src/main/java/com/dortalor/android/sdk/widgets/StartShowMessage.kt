/*
 * Log text for the start of showing a widget ad, pairing the requested format and screen with the
 * ad format held in the widget detail dto.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class StartShowMessage(
    private val format: IKAdFormat,
    private val screen: String,
    private val dto: IKSdkProdWidgetDetailDto
) : Function0<String> {
    override fun invoke(): String {
        return "format: ${format}, screenNew: $screen start show adFormat: ${dto.adFormat}"
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias ScreenDtoLog = StartShowMessage
