/*
 * Returns constant log text for a single-ad load timeout in loadAndShowBackupAd.
 */
package com.google.ik_sdk.nativead

internal fun LoadSingleAdTimeoutLog() = "loadAndShowBackupAd_ loadSingleAdTimeout"
