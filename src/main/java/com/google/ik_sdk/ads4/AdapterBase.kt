package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.ik_sdk.loader.AdLoader2

/** Base of a network's app-open loader: its ads are cached under "open_<network>". */
abstract class AdapterBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    override fun adType(): String = "open"
}
