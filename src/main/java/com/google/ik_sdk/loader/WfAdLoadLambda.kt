/*
 * Starts loading one adapter's ad, either by preloading or by a direct load of a chosen ad unit.
 * Results reach the listener held in the shared resultRef through forwarding wrappers. A missing
 * ad list instead reports NO_SCREEN_ID_AD straight to that listener.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WfAdLoadLambda(
    private val adapterDto: IKAdapterDto,
    private val loader: AdLoader2,
    private val scope: CoroutineScope,
    private val resultRef: Ref.ObjectRef<AdLoadListener?>,
    private val context: Context,
) {

    suspend operator fun invoke() {
        // Only an explicit true selects preload; null or false take the direct path.
        if (adapterDto.enablePreload == true) {
            loader.preload(scope, adapterDto, ForwardingAdListener2(resultRef))
        } else {
            if (adapterDto.adData.isNullOrEmpty()) {
                resultRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                // Clearing the shared reference after the failure is reported means that later
                // reads of resultRef find no listener.
                resultRef.element = null
                return
            }
            loader.logInfo("loadWFAd s=${adapterDto.adData?.size}")
            // The ad unit is chosen on Dispatchers.Default. If the choice is null, nothing is
            // loaded and this method sends the listener no result.
            withContext(Dispatchers.Default) {
                SelectPreloadAdUnit(adapterDto)()
            }.also { adUnit ->
                if (adUnit != null) {
                    // A missing showPriority defaults to 0, and a missing adNetwork gives the key
                    // "load_unknown"; for example, network "x" gives "load_x".
                    val priority = adapterDto.showPriority ?: 0
                    val adKey = "load_${adapterDto.adNetwork ?: "unknown"}"
                    loader.loadAd(
                        scope,
                        context,
                        adUnit,
                        priority,
                        adKey,
                        ForwardingLoadCallback(resultRef)
                    )
                }
            }
        }
    }
}
