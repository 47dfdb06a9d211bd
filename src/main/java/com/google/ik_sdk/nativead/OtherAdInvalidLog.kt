/*
 * Returns constant log text reporting another invalid ad during loadAndShowBackupAd.
 */
package com.google.ik_sdk.nativead

internal fun OtherAdInvalidLog() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
