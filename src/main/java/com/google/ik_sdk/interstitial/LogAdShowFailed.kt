/*
 * Builds a log message lazily, joining the screen, a fixed failure label and the error's string
 * form.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Log message: screen + ", onAdShowFailed " + error */
class LogAdShowFailed(private val s: String, private val c: IKAdError) : () -> String {
    override fun invoke(): String = s + ", onAdShowFailed " + c
}
