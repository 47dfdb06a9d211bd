/*
 * Keeps ads whose adPriority is at least minPriority. For example, minPriority 2 keeps priorities
 * 2 and 3 but drops 1.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class PriorityAtLeastFilter(private val minPriority: Int) : (IKSdkBaseLoadedAd) -> Boolean {
        override fun invoke(it: IKSdkBaseLoadedAd): Boolean = it.adPriority >= minPriority
    }
