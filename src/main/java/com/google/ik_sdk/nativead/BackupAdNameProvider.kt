/*
 * Every call returns the fixed string loadAndShowBackupAd, never null.
 */
package com.google.ik_sdk.nativead

internal object BackupAdNameProvider : Function0<String?> {
    override fun invoke(): String? = "loadAndShowBackupAd"
}
