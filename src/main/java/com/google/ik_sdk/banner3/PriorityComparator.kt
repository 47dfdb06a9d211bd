package com.google.ik_sdk.banner3

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

/** Orders FairBid units by load priority, highest first, as the loaded ads are ordered (loader.LoadedAdPriorityComparator). */
internal class PriorityComparator : Comparator<IKCustomEventData> {
    override fun compare(a: IKCustomEventData, b: IKCustomEventData): Int = compareValues(b.p, a.p)
}
