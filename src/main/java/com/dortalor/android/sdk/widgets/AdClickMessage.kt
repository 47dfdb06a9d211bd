package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class AdClickMessage(
    val format: IKAdFormat,
    val screenNew: String,
) : Function0<String> {

    override fun invoke(): String {
        // Built per invoke; screenNew "home" gives "format: <format>, screenNew: home onAdClick".
        return "format: $format, screenNew: $screenNew onAdClick"
    }
}
