package com.google.ik_sdk.banner

/**
 * Constant log message supplier for a single-ad load timeout while loading a backup ad.
 */
internal object LoadSingleAdTimeoutLogger : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
