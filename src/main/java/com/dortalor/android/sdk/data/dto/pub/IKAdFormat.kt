package com.dortalor.android.sdk.data.dto.pub

/** Ad formats; value is the name used in remote config, the database and tracking. */
enum class IKAdFormat(val value: String) {
    BANNER("banner"),
    BANNER_INLINE("banner_inline"),
    BANNER_COLLAPSE("banner_collapse"),
    NATIVE_BANNER("native_banner"),
    MREC("mrec"),
    NATIVE("native"),
    NATIVE_FULL("native_full"),
    INTER("inter"),
    REWARD("reward"),
    REWARD_INTER("rewarded_inter")
}
