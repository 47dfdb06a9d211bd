/*
 * Turns the outcome of a banner load into one call on a shared load callback. A success wraps the
 * returned view into a loaded-ad record kept in a shared reference, and an error is passed on with
 * the placement. Both paths null out the callback reference, so only the first outcome is
 * delivered.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.AdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AdLoadResultCallback(
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val manager: AdDataStore,
    private val adType: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
    private val placement: String,
    private val adSize: IKAdSizeDto,
): AdErrorCallback<Any> {
    override fun onResult(result: Any) {
        // The record is stored in resultRef before notifying, so anything reading that reference
        // during onLoadSucceeded already sees it.
        resultRef.element = manager.createLoadedAd(
            adType,
            result as AdView,
            adUnit
        )
        callbackRef.element?.onLoadSucceeded(
            manager,
            scope,
            resultRef.element,
            placement,
            adSize
        )
        // A later result or error then finds a null reference and does nothing.
        callbackRef.element = null
    }

    override fun onError(error: IKAdError) {
        callbackRef.element?.onLoadFailed(manager, error, placement)
        callbackRef.element = null
    }
}
