/*
 * Sorts a list in place with LoadedAdPriorityComparator, returning any thrown exception as a
 * failed Result instead of throwing it.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object SortByPriority : (MutableList<IKSdkBaseLoadedAd>) -> Result<Unit> {
    override fun invoke(list: MutableList<IKSdkBaseLoadedAd>): Result<Unit> {
        return runCatching {
            if (list.size > 1) {
                list.sortWith(LoadedAdPriorityComparator())
            }
            Unit
        }
    }
}
