/*
 * Turns per-network load results into AdLoadCallback2 calls for the loader. Failures are logged
 * and passed on, except READY_CURRENT_AD, which is reported as a load with no ad. On success the
 * ad is stored in a coroutine and onLoaded is reported at once.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AdNetworkCallback(
    private val loader: com.google.ik_sdk.loader.AdLoader2,
    private val callback: AdLoadCallback2,
    private val coroutineScope: CoroutineScope
) : AdLoadCallback {

    override fun onLoadFailed(adNetwork: String, error: IKAdError) {
        loader.logError("loadSingleAd onAdFailedToLoad $error")
        // A network that already has a ready ad counts as success, so the callback gets onLoaded
        // instead of onLoadFailed.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            callback.onLoaded(adNetwork, null)
        } else {
            callback.onLoadFailed(adNetwork, error)
        }
    }

    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        loader.logInfo("loadSingleAd onAdLoaded")
        // The SupervisorJob given here replaces the scope's own job for this launch. The callback
        // below is called without waiting for storeAd.
        coroutineScope.launch(SupervisorJob()) {
            if (ad != null) loader.storeAd(ad)
        }
        callback.onLoaded(adNetwork, null)
    }
}
