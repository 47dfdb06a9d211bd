package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class ScreenNewMessage(
    private val format: IKAdFormat,
    private val screen: String
) : Function0<String> {
    override fun invoke(): String {
        // Labels the screen "screenNew", unlike the "screen" label in StartLoadMessage.
        return "format: $format, screenNew: $screen"
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias ScreenNameLog = ScreenNewMessage
