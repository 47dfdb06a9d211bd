/*
 * Builds the same "screen = <screen> error = <error>" text as ScreenErrorDetailLog, from the
 * error's toString.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ScreenErrorLog(private val screen: String, private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "screen = $screen error = $error"
}
