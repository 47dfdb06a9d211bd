/*
 * Logs a start message, then runs DefaultXmlCacheLoader.load on the Default dispatcher, suspending
 * until it finishes.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultXmlCacheLoader2 {
    suspend fun run() {
        RemoteConfigManager.logDefault("getDefaultXmlCustomCache", StartLogMessage2)
        withContext(Dispatchers.Default) {
            DefaultXmlCacheLoader().load()
        }
    }
}
