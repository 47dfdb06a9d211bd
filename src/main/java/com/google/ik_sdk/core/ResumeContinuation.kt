/*
 * Resuming only calls the owner's hasExcludedActivity and suspends until it finishes.
 */
package com.google.ik_sdk.core

class ResumeContinuation(private val owner: ExcludedActivityChecker) {
    suspend fun resume() {
        owner.hasExcludedActivity()
    }
}
