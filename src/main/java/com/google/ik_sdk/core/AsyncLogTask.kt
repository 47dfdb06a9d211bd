/*
 * A coroutine body that turns the lazy param into a suffix through SdkLogger.buildTag and writes
 * one Logcat line under "ikLogs" plus tag. It logs only at DEBUG or ERROR level.
 */
package com.google.ik_sdk.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class AsyncLogTask(
    private val tagPrefix: String,
    private val tagSuffix: String,
    private val level: Int,
    private val tag: String,
    private val tag2: String,
    private val message: String,
    private val param: () -> String?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            // If param throws or returns null, it becomes an empty string. Other levels log
            // nothing, and the result is always Unit.
            val value = runCatching {
                param()
            }.getOrNull()
            val msg = SdkLogger.buildTag(tagPrefix, tagSuffix, value.orEmpty())
            when (level) {
                Log.DEBUG -> {
                    Log.d("ikLogs$tag", "$tag2: $message $msg")
                }
                Log.ERROR -> {
                    Log.e("ikLogs$tag", "$tag2: $message $msg")
                }
            }
        } catch (t: Throwable) {
        }
        return Unit
    }
}
