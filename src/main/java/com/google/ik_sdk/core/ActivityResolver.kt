/*
 * Waits briefly while ExcludedActivityChecker reports an excluded activity, then returns the last
 * value of the AdState activity map filtered by NonNullValueFilter, or null on failure.
 */
package com.google.ik_sdk.core

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ActivityResolver : suspend (CoroutineScope) -> Activity? {
    override suspend fun invoke(
        scope: CoroutineScope
    ): Activity? {
        // Две короткие паузы, пока открыта исключённая активити
        if (ExcludedActivityChecker.hasExcludedActivity()) {
            delay(300L)
        }

        // This is rechecked after the first wait, so the total pause is 0, 300 or 500 ms.
        if (ExcludedActivityChecker.hasExcludedActivity()) {
            delay(200L)
        }

        // Последняя активити из карты с ненулевыми значениями
        return runCatching {
            AdState.getActivities(NonNullValueFilter.instance)
                ?.let { map -> map.values.lastOrNull() as? Activity }
        }.getOrNull()
    }
}
