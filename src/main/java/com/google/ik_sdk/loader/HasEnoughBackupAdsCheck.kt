/*
 * Waits through awaitCount on the backup list under its mutex, then reports whether enough backup
 * ads have a non-negative priority.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.CoroutineScope

class HasEnoughBackupAdsCheck(
    private val manager: AdLoader2,
    private val count: Int,
    private val minCount: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        manager.awaitCount(manager.backupAds, count, manager.backupMutex)
        val filtered = manager.filter(manager.backupAds, manager.backupMutex, NonNegativePriorityFilter)
        // A minCount of zero or less is raised to 1, so minCount 0 with one qualifying ad returns
        // true.
        return filtered.size >= minCount.coerceAtLeast(1)
    }
}
