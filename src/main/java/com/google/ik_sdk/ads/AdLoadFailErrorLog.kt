/*
 * Builds the failed-ad-load log message from the error's string form when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadFailErrorLog(
    private val error: IKAdError,
) : () -> String {
    override fun invoke() = "onAdLoadFail error=$error"
}
