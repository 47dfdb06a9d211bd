/*
 * Runs the adapter load on Dispatchers.IO and suspends until it, and any backup reload it
 * launches, completes.
 */
package com.google.ik_sdk.nativead

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAdsIoCoroutine(
    private val placementId: String,
    private val controller: NativeLoadCallback
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadAdNetworkCoroutine(placementId, controller).run(this)
        }
    }
}
