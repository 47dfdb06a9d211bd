/*
 * Supplies a fixed debug message, built only when the function is invoked.
 */
package com.google.ik_sdk.banner

internal object PreloadBackupLogMessage : () -> String {
    override fun invoke(): String = "preloadAd_ loadBackupAd"
}
