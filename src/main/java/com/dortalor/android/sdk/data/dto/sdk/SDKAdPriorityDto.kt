package com.dortalor.android.sdk.data.dto.sdk

/** The priorities of one loaded ad of a network, compared when the next ad to show is picked. */
data class SDKAdPriorityDto(
    var adNetwork: String = "",
    var adPriority: Int = 0,
    var showPriority: Int = 0,
    var sdk: String? = null,
)
