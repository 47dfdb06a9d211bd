package com.google.ik_sdk.banner

/**
 * Fixed log text for a backup show failure caused by an invalid network.
 */
internal object BackupAdNetworkInvalidTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ network invalid"
    }
}

/** The log of a backup banner network without a loader, under the name the banner's backup load (loadBannerCoroutine) gives it. */
internal typealias BackupNetworkInvalidLogger = BackupAdNetworkInvalidTag
