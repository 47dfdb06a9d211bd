/*
 * Returns the wrapped task's result as a String; a non-String result throws.
 */
package com.google.ik_sdk.core

import com.google.android.gms.tasks.Task

class TaskResultLambda(private val task: Task<*>) : () -> String {
    override fun invoke(): String {
        return task.result as String
    }
}
