/*
 * Takes the result of a backup load and passes it once to the listener in callbackRef. It then
 * clears the backup-loading flag and empties the reference, so any later result reaches no
 * listener.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Callback được truyền vào [AdLoader.load] khi load ad backup. */
class BackupLoadCallback(
    private val loader: AdLoader,
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope
) : AdLoadCallback {
    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        loader.log("loadBackupAd onAdLoaded")
        callbackRef.element?.onAdLoaded()
        // A SupervisorJob in the launch context becomes the show coroutine's parent in place of
        // the scope's own job.
        if (ad != null) scope.launch(SupervisorJob()) { ShowAdLambda(loader, ad)(this) }
        loader.setBackupLoading(false)
        callbackRef.element = null
    }

    override fun onLoadFailed(adNetwork: String, error: IKAdError) {
        loader.logError("loadBackupAd onAdFailedToLoad $error")
        callbackRef.element?.onAdLoadFail(error)
        // The flag is reset on failure too, so another backup load can start.
        loader.setBackupLoading(false)
        callbackRef.element = null
    }
}
