/*
 * Returns constant log text reporting an invalid network during loadAndShowBackupAd.
 */
package com.google.ik_sdk.nativead

internal fun NetworkInvalidLog() = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
