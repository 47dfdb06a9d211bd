package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import zi.AdPriorityFunction

/**
 * Keeps ads whose priority is at least minPriority, with equality passing.
 */
class PriorityAtLeastFilter(private val minPriority: Int) : AdPriorityFunction {
        override fun invoke(it: IKSdkBaseLoadedAd): Boolean = it.adPriority >= minPriority
    }
