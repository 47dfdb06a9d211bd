/*
 * Supplies a fixed backup-ad showed message; AdShowedLogMessage is an alias.
 */
package com.google.ik_sdk.banner

internal typealias AdShowedLogMessage = LogBackupAdShowed

internal object LogBackupAdShowed : Function0<Any> {
    override fun invoke(): Any = "showAdNetworkBackup_ onAdShowed"
}
