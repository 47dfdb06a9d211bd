/*
 * Receives fetch results, and onError does nothing unless overridden.
 */
package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.Task

interface RemoteConfigCallback {
    fun onComplete(task: Task<Boolean>)

    fun onError(error: Exception) {}
}
