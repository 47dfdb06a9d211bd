package com.google.ik_sdk.banner

/** Ghi log khi hiển thị backup unit đã sẵn sàng. */
typealias BackupAdShowLogger = ShowAvailableAdLog

object ShowAvailableAdLog: () -> String {
    /**
     * Constant message, no parameters; the same string on every call.
     */
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }
}
