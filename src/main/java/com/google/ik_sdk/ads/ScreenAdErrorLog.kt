/*
 * Formats a screen and its ad error into log text when invoked; a null error prints as null.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenAdErrorLog(
    private val screen: String,
    private val error: IKAdError?,
) : () -> String {
    override fun invoke() = "screen = $screen error = $error"
}
