package com.dortalor.android.sdk.data.dto

/** The names a load runs under (its screen and log name); value is the name the loader is handed. */
enum class AdsScriptName(val value: String) {
    OPEN_ADMOB_BACKUP("open_admob_backup"),
    OPEN_ADMANAGER_BACKUP("open_admanager_backup"),
    OPEN_MAX_BACKUP("open_max_backup"),
    INTERSTITIAL_ADMOB_INAPP_NORMAL("interstitial_admob_inapp_normal")
}
