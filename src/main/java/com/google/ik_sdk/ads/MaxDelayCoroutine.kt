/*
 * Returns the larger of max and adjustedDelay, using delay when adjustedDelay is 0: (0, 1500,
 * 1000) gives 1500.
 */
package com.google.ik_sdk.ads

internal fun maxDelayCoroutine(adjustedDelay: Long, delay: Long, max: Long): Long {
    val bound = if (adjustedDelay == 0L) delay else adjustedDelay
    return java.lang.Math.max(max, bound)
}
