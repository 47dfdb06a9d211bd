/*
 * Builds the network show-failure log text, adding the error's toString when invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "loadAndShowAdNetwork_ onAdShowFail_ $error"
    }

}
