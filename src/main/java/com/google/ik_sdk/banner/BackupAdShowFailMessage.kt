/*
 * Gives the backup ad show-fail log text with IKSdkErrorCode.CONTEXT_NOT_VALID appended; invoking
 * the object returns the same string.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object BackupAdShowFailMessage : () -> String {

    fun buildBackupAdShowFailMessage(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }

    override operator fun invoke(): String {
        return buildBackupAdShowFailMessage()
    }
}
