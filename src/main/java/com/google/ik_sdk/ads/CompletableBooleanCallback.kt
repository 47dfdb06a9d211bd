package com.google.ik_sdk.ads

import kotlinx.coroutines.CompletableDeferred

/** Completes a [CompletableDeferred]<Boolean> with the given boolean. */
class CompletableBooleanCallback(private val deferred: CompletableDeferred<Boolean>) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    // Only the first value counts; later complete calls return false and are ignored.
    deferred.complete(value)
  }
}
