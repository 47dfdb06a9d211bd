/*
 * Acts as a coroutine block that syncs the remote-config values, reads the current map and hands
 * it to the callback on the main dispatcher.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the synced remote-config values to [callback] on the main thread. */
internal class RemoteConfigCallbackTask(private val callback: RemoteConfigCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigSyncer().sync()
        // If the synced map is still empty, this falls back to the active Firebase values.
        val values = RemoteConfigHolder.currentValues()
        withContext(Dispatchers.Main) { callback.onSuccess(values) }
    }
}
