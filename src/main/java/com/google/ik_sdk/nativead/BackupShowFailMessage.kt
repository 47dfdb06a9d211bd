/*
 * Builds the backup show failure text with the CONTEXT_NOT_VALID error code appended.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

val BackupShowFailMessage: () -> String =
	{ "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}" }
