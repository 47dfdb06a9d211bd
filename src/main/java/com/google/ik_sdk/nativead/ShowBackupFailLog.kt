/*
 * Builds the backup show-failure log text, with the error's string form added each time it is
 * invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowBackupFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowFail_ $error"
    }

}
