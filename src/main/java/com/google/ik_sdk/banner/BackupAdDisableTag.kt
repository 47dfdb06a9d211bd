package com.google.ik_sdk.banner

/**
 * Fixed log text for a backup show failure because backup is disabled.
 */
internal object BackupAdDisableTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ disable backup"
    }
}
