/*
 * Reports whether the class name of the last tracked non-null activity contains any name in
 * ConnectionManager.pendingData, ignoring case. No tracked activity, or a failed lookup, yields
 * false.
 */
package com.google.ik_sdk.core

object ExcludedActivityChecker {
    suspend fun hasExcludedActivity(): Boolean {
        val activity = runCatching { ActivityTracker.filterActivities(NonNullEntryFilter)?.values?.lastOrNull() }.getOrNull()
        return activity?.let {
            val iterator = ConnectionManager.pendingData.iterator()
            while (iterator.hasNext()) {
                // a failed or empty read ends the scan
                val name = runCatching { iterator.next() }.getOrNull() ?: break
                // For example, the name "splash" matches com.app.SplashActivity.
                if (activity.javaClass.name.contains(name, true)) return true
            }
            false
        } ?: false
    }
}
