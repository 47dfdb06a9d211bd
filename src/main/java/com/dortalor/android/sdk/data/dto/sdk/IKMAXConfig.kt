package com.dortalor.android.sdk.data.dto.sdk

/** One mediation partner that MAX runs beside it ("aps", "bigo"): its app key and slot ids. */
data class IKMAXConfig(
    var name: String? = null,
    var appKey: String? = null,
    var banner: String? = null,
    var inter: String? = null,
)
