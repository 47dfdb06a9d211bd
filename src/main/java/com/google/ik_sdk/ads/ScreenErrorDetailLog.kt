/*
 * Log message supplier that builds "screen = <screen> error = <error>" from the error's toString.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ScreenErrorDetailLog(private val screen: String, private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "screen = $screen error = $error"
}
