/*
 * Every call returns the same fixed log message text, never null.
 */
package com.google.ik_sdk.nativead

internal object BackupDisableLogProvider : Function0<String?> {
    override fun invoke(): String? = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}
