/*
 * Lazy log message builder pairing a screen name with its ad error's string form.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenErrorLog2(
    private val screenName: String,
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = "screen = $screenName error = $error"
}
