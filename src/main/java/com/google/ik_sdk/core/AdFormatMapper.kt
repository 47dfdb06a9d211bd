/*
 * Collapses specific ad format keys into broader type strings: three banner variants give
 * "banner", three native variants give "native", both reward variants give "rewarded_video", and
 * any unlisted key gives "other".
 */
package com.google.ik_sdk.core

object AdFormatMapper {
    fun toAdFormatType(adFormat: String): String {
        return when (adFormat) {
            "banner_collapse" -> "banner"
            "banner_inline" -> "banner"
            "banner" -> "banner"
            "inter" -> "interstitial"
            "native" -> "native"
            "native_banner" -> "native"
            "native_full" -> "native"
            "reward" -> "rewarded_video"
            "rewarded_inter" -> "rewarded_video"
            "open" -> "open_Ad"
            "audio_icon" -> "audio"
            else -> "other"
        }
    }
}
