/*
 * Builds the showAdNetworkBackup show-failure log text from the error given at construction. The
 * two aliases are extra names for this same class.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import util.AdLogger

/** Thông báo khi hiển thị backup unit thất bại. */
typealias LogBackupAdShowFail = ShowBackupFailMessage
/**
 * This is an alias, not a separate type, so it is interchangeable with ShowBackupFailMessage.
 */
typealias AdShowFailLogMessage = ShowBackupFailMessage

class ShowBackupFailMessage(
    private val error: IKAdError
): () -> String {
    override fun invoke(): String {
        return AdLogger.withError(
            "showAdNetworkBackup_ onAdShowFail_ ",
            error
        )
    }
}
