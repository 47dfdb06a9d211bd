/*
 * True once 300000 ms, or five minutes, have passed since startTime; any throwable yields false.
 */
package com.google.ik_sdk.billing

/**
 * Check elapsed 5 phút.
 */
internal suspend fun fiveMinuteElapsedCheck(startTime: Long): Boolean {
    return try {
        System.currentTimeMillis() - startTime >= 300000
    } catch (e: Throwable) {
        false
    }
}
