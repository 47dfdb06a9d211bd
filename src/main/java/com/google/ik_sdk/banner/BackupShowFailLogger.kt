/*
 * Builds a lazily evaluated log message reporting that a backup show failed, with the error's
 * string form appended.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class BackupShowFailLogger(
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return "showPlaygapAdBackup_ onAdShowFail_ $error"
    }
}
