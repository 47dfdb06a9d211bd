/*
 * Builds on demand the fixed message text for a failed backup ad show.
 */
package com.google.ik_sdk.nativead

val BackupShowFailLog: () -> String =
	{ "loadAndShowBackupAd_ onAdShowFail" }
