/*
 * Launches a job on the given scope that builds a ClickListener on the IO dispatcher, and returns
 * that Job to the caller.
 */
package com.google.ik_sdk.applovin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchCoroutine(
    private val scope: CoroutineScope,
) {
    fun launch(): Job {
        return scope.launch {
            withContext(Dispatchers.IO) {
                val clickListener = ClickListener()
            }
        }
    }
}
