/*
 * Builds loadAndShowBackupAd load-failure log text from the held error, only when invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadBackupAdFailLog(
    private val ikAdError: IKAdError
) : () -> String {

    override fun invoke() = "loadAndShowBackupAd_ onAdLoadFail_ $ikAdError"
}
