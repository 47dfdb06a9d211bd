package com.google.ik_sdk.ads6

import android.app.Activity
import android.content.Context
import com.google.ik_sdk.core.ActivityTracker
import kotlinx.coroutines.CoroutineScope

// Returns the last tracked activity that is still present, or the given context otherwise.
internal class ActivityLookupLambda(
    private val context: Context,
) : suspend (CoroutineScope) -> Context {

    override suspend fun invoke(scope: CoroutineScope): Context {
        // Entries with a null activity are dropped. LinkedHashMap keeps the tracker's iteration
        // order, so lastOrNull gives the last one in that order.
        val activityPairs = LinkedHashMap<Any?, Activity?>().apply {
            for ((key, value) in ActivityTracker.activities) {
                if (value != null) put(key, value)
            }
        }
        // If no activity is tracked, the given context is used.
        return activityPairs.values.lastOrNull() ?: this.context
    }
}
