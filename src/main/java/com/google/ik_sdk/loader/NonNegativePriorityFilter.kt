/*
 * Keeps loaded ads whose adPriority is zero or greater and excludes any negative priority.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object NonNegativePriorityFilter : (IKSdkBaseLoadedAd) -> Boolean {
        override fun invoke(it: IKSdkBaseLoadedAd): Boolean = it.adPriority >= 0
    }
