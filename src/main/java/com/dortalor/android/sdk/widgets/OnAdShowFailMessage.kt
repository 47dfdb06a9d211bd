/*
 * Builds text naming the show failure from the error's string form each time it is called.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class OnAdShowFailMessage(private val error: IKAdError) : () -> String {

    override fun invoke(): String {
        return "onAdShowFail error: $error"
    }
}
