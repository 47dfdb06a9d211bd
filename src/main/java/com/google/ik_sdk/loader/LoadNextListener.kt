/*
 * Relays one unit's load result to a ReadyAdListener, logging it with the unit's priority and
 * saving any loaded ad on the given scope.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

class LoadNextListener(private val readyListener: ReadyAdListener, private val loader: AdLoader2, private val adUnit: IKAdUnitDto, private val scope: CoroutineScope) : AdLoadCallback {

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
        // Logging is wrapped so that an exception while logging cannot keep readyListener from
        // hearing the error.
        runCatching {
            loader.log("loadNext fail p=${adUnit.adPriority},$error")
        }
        readyListener.onAdLoadFail(error)
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        // The save is launched rather than awaited, and a null ad is still reported to
        // readyListener as loaded.
        if (ad != null) AppUtils.launchSupervised(scope) { LoadedAdSaveCoroutine(loader, ad)() }
        loader.log("loadNext loaded p=${adUnit.adPriority}")
        readyListener.onAdLoaded()
    }
}
