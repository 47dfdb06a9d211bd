/*
 * Produces the log line for a failed backup load, embedding the error's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadAndShowBackupFailLogger(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdLoadFail_ $error"
    }
}
