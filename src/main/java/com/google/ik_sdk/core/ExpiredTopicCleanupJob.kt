/*
 * Clears the topic built from the stored expire time, only when that time is positive, then clears
 * the current base topic, returning the outcome as a Result.
 */
package com.google.ik_sdk.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ExpiredTopicCleanupJob(
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return runCatching {
            val expiredTime = PremiumChecker.getExpireTime(context)
            if (expiredTime > 0) {
                val expiredTopic = "${FuncHandler.getTopicTag()}_$expiredTime"
                PremiumChecker.clearTopic(expiredTopic)
            }
        }.runCatching {
            val currentTopic = FuncHandler.getTopicTag()
            PremiumChecker.clearTopic(currentTopic)
        }
    }
}
