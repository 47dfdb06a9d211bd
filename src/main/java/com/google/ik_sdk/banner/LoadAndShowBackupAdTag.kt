/*
 * Returns the fixed log tag for the backup ad load-and-show path.
 */
package com.google.ik_sdk.banner

internal object LoadAndShowBackupAdTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowBackupAd"
    }
}
