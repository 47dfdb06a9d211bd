package com.google.ik_sdk.banner

/**
 * Fixed log text for a backup show failure caused by an invalid network.
 */
internal object BackupAdNetworkInvalidTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ network invalid"
    }
}
