package com.google.ik_sdk.banner

/**
 * Fixed log text for a backup show failure because backup is disabled.
 */
internal object BackupAdDisableTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ disable backup"
    }
}

/** The log of a missing or disabled backup banner config, under the name the banner's backup load (loadBannerCoroutine) gives it. */
internal typealias BackupConfigDisabledLogger = BackupAdDisableTag
