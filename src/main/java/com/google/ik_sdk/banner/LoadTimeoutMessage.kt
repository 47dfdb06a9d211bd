package com.google.ik_sdk.banner

/**
 * The log text is produced only when this is invoked.
 */
internal object LoadTimeoutMessage : () -> String {
    override fun invoke() = "loadAndShowBackupAd_ loadSingleAdTimeout"
}

/** The log before a backup unit's single load, under the name the inline backup show (BannerInlineShowAction) gives it. */
internal typealias ShowActionStartMessage = LoadTimeoutMessage
