package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class AdClickMessage(
    val format: IKAdFormat,
    val screenNew: String,
) : Function0<String> {

    override fun invoke(): String {
        // Built per invoke; screenNew "home" gives "format: <format>, screenNew: home onAdClick".
        return "format: $format, screenNew: $screenNew onAdClick"
    }
}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias AdClickLog = AdClickMessage
