/*
 * Picks a Context for ad work: the last non-null activity in ActivityTracker's map, by its
 * iteration order, or the fallback context when there is none.
 */
package com.google.ik_sdk.ads5

import android.content.Context
import com.google.ik_sdk.core.ActivityTracker

internal class ActivityContextFinder(
    private val fallbackContext: Context
) {
    suspend operator fun invoke(): Context {
        // Get the latest activity from ActivityTracker
        return ActivityTracker.activities
            .filterValues { it != null }
            .values.lastOrNull() ?: fallbackContext
    }
}
