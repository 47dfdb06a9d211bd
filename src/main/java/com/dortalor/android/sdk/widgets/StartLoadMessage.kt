/*
 * Log text marking the start of a load; invoke builds "format: F, screen: S startLoad" fresh on
 * each call from the two constructor values.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class StartLoadMessage(
    private val format: IKAdFormat,
    private val screen: String
) : Function0<String> {
    override fun invoke(): String {
        return buildString {
            append("format: ")
            append(format)
            append(", screen: ")
            append(screen)
            append(" startLoad")
        }
    }
}
