/*
 * A coroutine body that evaluates the message lambda and logs "tag2: message" under "ikLogs" plus
 * tag at DEBUG or ERROR level. Other levels log nothing.
 */
package com.google.ik_sdk.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class AsyncLogTaskWithBlock(
    private val level: Int,
    private val tag: String,
    private val tag2: String,
    private val param: () -> String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            // If the lambda throws, the message is empty and the line is still logged.
            val message = runCatching {
                param()
            }.getOrDefault("")
            when (level) {
                Log.DEBUG -> {
                    Log.d("ikLogs$tag", "$tag2: $message")
                }
                Log.ERROR -> {
                    Log.e("ikLogs$tag", "$tag2: $message")
                }
            }
        } catch (t: Throwable) {
        }
        return Unit
    }
}
