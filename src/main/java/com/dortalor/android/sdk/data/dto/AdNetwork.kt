package com.dortalor.android.sdk.data.dto

/** Ad networks; value is the adNetwork name that the config DTOs carry. */
enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("max"),
    AD_FAIR_BID("fairbid"),
    PLAYGAP("playgap")
}
