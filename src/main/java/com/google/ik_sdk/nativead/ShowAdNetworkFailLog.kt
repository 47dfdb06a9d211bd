/*
 * Builds showAdNetwork show-failure log text from the held error, only when invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowAdNetworkFailLog(
    private val ikAdError: IKAdError
) : () -> String {

    override fun invoke() = "showAdNetwork_ onAdShowFail_ $ikAdError"
}
