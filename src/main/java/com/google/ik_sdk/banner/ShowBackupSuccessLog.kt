package com.google.ik_sdk.banner

/** Ghi log khi hiển thị backup unit thành công. */
object ShowBackupSuccessLog: () -> String {
    /**
     * Constant message logged when the backup unit shows successfully.
     */
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowed"
    }
}
