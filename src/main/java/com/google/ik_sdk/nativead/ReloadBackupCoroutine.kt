package com.google.ik_sdk.nativead

/**
 * A coroutine runner to reload backup native ads.
 *
 * Description:
 * This class is responsible for executing the backup ad loading process within
 * the SDK's dedicated coroutine scope. It hands the load command back to
 * NativeAdController when no adapter finished loading successfully.
 *
 * Usage example:
 * `ReloadBackupCoroutine(callback).run()` (run inside a coroutine context)
 *
 * @property controller The callback for ad loading events.
 */
internal class ReloadBackupCoroutine(
    private val controller: NativeLoadCallback
) {
    /**
     * Wraps the callback in LoadListenerWrapper, so the reload reports through the same
     * NativeLoadCallback as the first load.
     */
    suspend fun run() {
        NativeAdController.loadAds(
            NativeAdController.scope,
            LoadListenerWrapper(controller)
        )
    }
}
