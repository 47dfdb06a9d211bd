/*
 * Builds the tick log line with the passed time value, but only when invoked.
 */
package com.google.ik_sdk.ads

class LogTickTime(private val timePassed: Long): () -> Any {
    override fun invoke() = "onTick timePassed=$timePassed"
}
