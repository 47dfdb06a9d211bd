/*
 * Runs a RemoteConfigLoader for this context on the IO dispatcher and suspends until its load call
 * returns.
 */
package com.google.ik_sdk.ads3

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Context.loadRemoteConfigOnIo() {
    withContext(Dispatchers.IO) { RemoteConfigLoader(this@loadRemoteConfigOnIo).load() }
}
