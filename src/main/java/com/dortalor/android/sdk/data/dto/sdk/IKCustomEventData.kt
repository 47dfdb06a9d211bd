package com.dortalor.android.sdk.data.dto.sdk

/**
 * A FairBid rewarded unit as the adapter registers it and keeps it as the loaded ad: its load
 * priority [p], its id [unitValue] and the time the entry carries (0 when registered, the
 * rewarded listener's 15000 ms once loaded).
 */
class IKCustomEventData(val p: Int?, val unitValue: String, val time: Long)
