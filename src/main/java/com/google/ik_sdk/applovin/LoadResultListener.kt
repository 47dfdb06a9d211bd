/*
 * Receives the outcome of one native ad load and forwards it to the pending LoadSession. A result
 * is turned into a loaded ad through the MaxNativeAdapter and stored in the shared ref. An error
 * is passed on with the ad unit id.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdErrorCallback
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class LoadResultListener(
    private val adRef: Ref.ObjectRef<Any?>,
    private val loader: MaxNativeAdapter,
    private val adUnitIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val listenerRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val adUnitId: String,
) : AdErrorCallback<Any> {
    override fun onResult(
        result: Any
    ) {
        adRef.element = loader.createLoadedAd(result as LoadResult, adUnit)
        listenerRef.element?.onLoaded(
            loader,
            scope,
            adRef.element as IKSdkBaseLoadedAd?,
            adUnitId,
            null
        )
        // Clearing the session ref after the first callback means each session hears at most one
        // outcome; later calls still update adRef but reach no session.
        listenerRef.element = null
    }

    override fun onError(
        error: IKAdError
    ) {
        listenerRef.element?.onLoadFailed(loader, error, adUnitId)
        listenerRef.element = null
    }
}
