/*
 * Builds a lazy log line reporting whether the given Play services task succeeded.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task

internal class TaskCompleteLog(private val task: Task<*>) : () -> String {
    override fun invoke() = "onComplete = ${task.isSuccessful}"
}
