/*
 * Builds a backup-show failure log line that embeds the error's string form each time it is
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.functions.Function0

internal class ShowBackupFailLog(
    private val error: IKAdError
) : Function0<Any> {
    override fun invoke(): Any = "showAdNetworkBackup_ onAdShowFail_ $error"
}
