/*
 * Waits 30 seconds, then clears the loader's backup-loading flag through setBackupLoading(false).
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BackupTimeoutTask(private val loader: AdController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(30000L)
        loader.setBackupLoading(false)
    }
}
