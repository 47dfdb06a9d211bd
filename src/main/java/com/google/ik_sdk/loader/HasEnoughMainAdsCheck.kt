/*
 * Waits through awaitCount on the main list under its mutex, then reports whether enough main ads
 * reach minPriority.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.CoroutineScope

class HasEnoughMainAdsCheck(
    private val manager: AdLoader2,
    private val count: Int,
    private val minCount: Int,
    private val minPriority: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        manager.awaitCount(manager.mainAds, count, manager.mainMutex)
        val filtered = manager.filter(manager.mainAds, manager.mainMutex, PriorityAtLeastFilter(minPriority))
        // A minCount of zero or less is raised to 1, so at least one ad must meet minPriority.
        return filtered.size >= minCount.coerceAtLeast(1)
    }
}
